/*
 * Builds the Room database over RegalDBEntityItem rows on first use and hands out its RegalDao, so
 * every caller shares one database named regal_db.
 */
package mini.mimi.ma.regalDatabasePackage;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import mini.mimi.ma.data.RegalDBEntityItem;

/**
 * The favourites store: one shared Room database, queried on the main thread by its callers.
 */
@Database(entities = {RegalDBEntityItem.class}, version = 1, exportSchema = false)
public abstract class RegalDB extends RoomDatabase {
    private static RegalDB instance;

    public static synchronized RegalDB getInstance(Context context) {
        // Synchronized so two threads cannot both build it, and the application context is passed
        // so the static holds no activity.
        if (instance == null)
            instance = Room.databaseBuilder(context.getApplicationContext(), RegalDB.class, "regal_db")
                    .allowMainThreadQueries()
                    .build();
        return instance;
    }

    public abstract RegalDao regalDao();
}
