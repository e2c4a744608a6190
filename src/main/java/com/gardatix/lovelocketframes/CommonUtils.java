package com.gardatix.lovelocketframes;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CommonUtils {

    /**
     * Writes the bitmap as the JPEG fileName + ".jpg" into the folder folderName of the app's own
     * pictures directory, which needs no permission, and returns the file's absolute path.
     */
    public static String saveImage(Context context, Bitmap bitmap, String fileName, String folderName) throws IOException {
        File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), folderName);
        folder.mkdirs();
        File file = new File(folder, fileName + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }
}
