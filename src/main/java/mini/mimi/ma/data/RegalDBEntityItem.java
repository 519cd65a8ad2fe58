package mini.mimi.ma.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Public fields with no constructor, so _ID starts at 0 and tm_title_name at null.
 */
@Entity
public class RegalDBEntityItem {
    @PrimaryKey(autoGenerate = true)
    public int _ID;
    public String tm_title_name;
}
