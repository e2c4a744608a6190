package com.gardatix.lovelocketframes.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.gardatix.lovelocketframes.graphics.commands.ImageProcessingCommand;

import java.util.Arrays;
import java.util.List;

/**
 * The effects of the editors' effects strip, indexed by its position: NO_EFFECT 0, BLACK_WHITE 1,
 * SEPIA 2, HUE 3.
 */
public class CommandsPreset {

    public static final List<ImageProcessingCommand> Preset = Arrays.asList(
            // NO_EFFECT: a plain copy
            bitmap -> applyMatrix(bitmap, new ColorMatrix()),
            // BLACK_WHITE
            bitmap -> {
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);
                return applyMatrix(bitmap, matrix);
            },
            // SEPIA: grey first, then tinted brown
            bitmap -> {
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);
                ColorMatrix tint = new ColorMatrix();
                tint.setScale(1f, 0.95f, 0.82f, 1f);
                matrix.postConcat(tint);
                return applyMatrix(bitmap, matrix);
            },
            // HUE: colours rotated by 120 degrees
            bitmap -> {
                ColorMatrix matrix = new ColorMatrix();
                matrix.setRotate(0, 120);
                return applyMatrix(bitmap, matrix);
            });

    /**
     * Draws the source onto a new ARGB_8888 bitmap through the colour matrix.
     */
    private static Bitmap applyMatrix(Bitmap source, ColorMatrix matrix) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
