// Stand-in for the droidninja file picker's FilePickerConst: the span types and the result key.
package droidninja.filepicker;

public class FilePickerConst {
    public static final String KEY_SELECTED_MEDIA = "SELECTED_PHOTOS";

    public enum SPAN_TYPE {
        FOLDER_SPAN, DETAIL_SPAN
    }
}
