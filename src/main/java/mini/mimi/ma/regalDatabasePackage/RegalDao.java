package mini.mimi.ma.regalDatabasePackage;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import mini.mimi.ma.data.RegalDBEntityItem;

/**
 * Favourites are keyed by title; the list keeps the order they were saved in.
 */
@Dao
public interface RegalDao {
    @Query("SELECT * FROM RegalDBEntityItem WHERE tm_title_name = :title LIMIT 1")
    RegalDBEntityItem getByTitle(String title);

    @Insert
    void insert(RegalDBEntityItem item);

    @Delete
    void delete(RegalDBEntityItem item);

    @Query("SELECT * FROM RegalDBEntityItem ORDER BY _ID")
    List<RegalDBEntityItem> getAll();
}
