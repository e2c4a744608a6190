// Stand-in for the droidninja file picker's picker screen: asks the system for one image and
// returns its Uri in an ArrayList under FilePickerConst.KEY_SELECTED_MEDIA.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Hands picking to the system content chooser for a single image, unlike droidninja's picker,
 * which shows its own multi-select photo grid.
 */
public class FilePickerActivity extends Activity {
    private static final int REQUEST_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(FilePickerBuilder.EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(FilePickerBuilder.EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, REQUEST_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            ArrayList<Uri> list = new ArrayList<>();
            list.add(data.getData());
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(FilePickerConst.KEY_SELECTED_MEDIA, list));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
