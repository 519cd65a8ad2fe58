package mini.mimi.ma.data;

/**
 * Public fields with no constructor, so _ID starts at 0 and tm_title_name at null.
 */
public class RegalDBEntityItem {
    public int _ID;
    public String tm_title_name;
}
