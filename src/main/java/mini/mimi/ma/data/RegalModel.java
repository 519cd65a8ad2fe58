/*
 * Holds the Gson-mapped form of a JSON object whose one field is a map from string keys to items,
 * each item carrying four strings read under fixed serialized names. Both classes implement
 * Serializable, so a parsed model can be written with all of its items through Java serialization.
 */
package mini.mimi.ma.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class RegalModel implements Serializable {

    @Expose
    @SerializedName("0k6p_list")
    public Map<String, TMModelItem> regalListMap;

    @Override
    public String toString() {
        return "WMModel{" +
                "wmList=" + regalListMap +
                '}';
    }

    /**
     * Static, so an item holds no reference to an enclosing model and can be built or serialized
     * on its own.
     */
    public static class TMModelItem implements Serializable {
        @Expose
        @SerializedName("0k6pd4")
        public String tm_title_item_name;
        @Expose
        @SerializedName("0k6pf2")
        public String tm_title_image_name;
        @Expose
        @SerializedName("0k6pt3")
        public String tm_title_file_name;

        @Expose
        @SerializedName("0k6pi1")
        public String tm_title_desc_name;

        @Override
        public String toString() {
            return "WMModelItem{" +
                    "wmTitle='" + tm_title_item_name + '\'' +
                    ", wmImage='" + tm_title_image_name + '\'' +
                    ", wmFile='" + tm_title_file_name + '\'' +
                    ", wmText='" + tm_title_desc_name + '\'' +
                    '}';
        }
    }
}
