/*
 * Checks that the application instance and the RegalDB singleton are reachable from either
 * context, then inserts three favourites and confirms that getAll keeps insertion order and that
 * lookup and delete work by title. Its titles helper is shared with MainScreenTest for reading
 * saved favourites.
 */
package mini.mimi.ma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mini.mimi.ma.data.RegalDBEntityItem;
import mini.mimi.ma.regalDatabasePackage.RegalDB;
import mini.mimi.ma.regalDatabasePackage.RegalDao;

@RunWith(RobolectricTestRunner.class)
public class RegalDBTest {

    /**
     * Collects tm_title_name of every row in getAll order.
     */
    static List<String> titles(RegalDao dao) {
        List<String> titles = new ArrayList<>();
        for (RegalDBEntityItem item : dao.getAll())
            titles.add(item.tm_title_name);
        return titles;
    }

    @Test
    public void favouritesKeepTheirOrderAndAreFoundAndDeletedByTitle() {
        RegalApplicationClass app = (RegalApplicationClass) RuntimeEnvironment.getApplication();
        assertSame(app, RegalApplicationClass.instance);
        RegalDB db = RegalDB.getInstance(app);
        // getInstance returns the same object for the application and its application context.
        assertSame(db, RegalDB.getInstance(app.getApplicationContext()));
        db.clearAllTables();
        RegalDao dao = db.regalDao();

        // Inserted deliberately out of alphabetical order, so the assert below shows that getAll
        // keeps insertion order.
        for (String title : new String[]{"Sky Islands", "Stone Castle", "Forest Village"}) {
            RegalDBEntityItem item = new RegalDBEntityItem();
            item.tm_title_name = title;
            dao.insert(item);
        }
        assertEquals(List.of("Sky Islands", "Stone Castle", "Forest Village"), titles(dao));

        dao.delete(dao.getByTitle("Stone Castle"));
        assertEquals(List.of("Sky Islands", "Forest Village"), titles(dao));
        // After the delete, getByTitle finds nothing and returns null.
        assertNull(dao.getByTitle("Stone Castle"));
    }
}
