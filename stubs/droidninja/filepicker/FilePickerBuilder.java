// Stand-in for the droidninja file picker's FilePickerBuilder: keeps the settings and opens
// FilePickerActivity, which asks the system for one image.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Settings are only stored, and pickPhoto passes just the theme and title on, so the max count,
 * preselected files, size limits, spans, enable and show flags and orientation change nothing
 * here, unlike the library, whose picker honours them.
 */
public class FilePickerBuilder {
    static final String EXTRA_THEME = "droidninja.filepicker.THEME";
    static final String EXTRA_TITLE = "droidninja.filepicker.TITLE";

    private int maxCount;
    private ArrayList<Uri> selectedFiles = new ArrayList<>();
    private int theme;
    private String title;
    private int imageSizeLimit;
    private int videoSizeLimit;
    private int folderSpan;
    private int detailSpan;
    private boolean videoPicker;
    private boolean cameraSupport;
    private boolean gifs;
    private boolean folderView;
    private boolean selectAll;
    private boolean imagePicker;
    private int orientation;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder setSelectedFiles(ArrayList<Uri> selectedFiles) {
        this.selectedFiles = selectedFiles;
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public FilePickerBuilder setActivityTitle(String title) {
        this.title = title;
        return this;
    }

    public FilePickerBuilder setImageSizeLimit(int imageSizeLimit) {
        this.imageSizeLimit = imageSizeLimit;
        return this;
    }

    public FilePickerBuilder setVideoSizeLimit(int videoSizeLimit) {
        this.videoSizeLimit = videoSizeLimit;
        return this;
    }

    public FilePickerBuilder setSpan(FilePickerConst.SPAN_TYPE spanType, int count) {
        if (spanType == FilePickerConst.SPAN_TYPE.FOLDER_SPAN) {
            folderSpan = count;
        } else {
            detailSpan = count;
        }
        return this;
    }

    public FilePickerBuilder enableVideoPicker(boolean enable) {
        this.videoPicker = enable;
        return this;
    }

    public FilePickerBuilder enableCameraSupport(boolean enable) {
        this.cameraSupport = enable;
        return this;
    }

    public FilePickerBuilder showGifs(boolean show) {
        this.gifs = show;
        return this;
    }

    public FilePickerBuilder showFolderView(boolean show) {
        this.folderView = show;
        return this;
    }

    public FilePickerBuilder enableSelectAll(boolean enable) {
        this.selectAll = enable;
        return this;
    }

    public FilePickerBuilder enableImagePicker(boolean enable) {
        this.imagePicker = enable;
        return this;
    }

    public FilePickerBuilder withOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public void pickPhoto(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, FilePickerActivity.class);
        intent.putExtra(EXTRA_THEME, theme);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivityForResult(intent, requestCode);
    }
}
