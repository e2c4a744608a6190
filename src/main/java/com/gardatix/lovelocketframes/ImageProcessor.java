package com.gardatix.lovelocketframes;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.gardatix.lovelocketframes.graphics.ImageProcessorListener;
import com.gardatix.lovelocketframes.graphics.commands.ImageProcessingCommand;

/**
 * Shared holder of the editors' photos (first and second) that runs an effect on both off the
 * main thread and reports the results to the listener on the main thread.
 */
public class ImageProcessor {

    private static ImageProcessor instance;

    private Bitmap bitmap;
    private Bitmap bitmap1;
    private Bitmap lastResultBitmap;
    private Bitmap lastResultBitmap1;
    private ImageProcessorListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized ImageProcessor getInstance() {
        if (instance == null) {
            instance = new ImageProcessor();
        }
        return instance;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap1(Bitmap bitmap1) {
        this.bitmap1 = bitmap1;
    }

    public Bitmap getBitmap1() {
        return bitmap1;
    }

    public Bitmap getLastResultBitmap() {
        return lastResultBitmap;
    }

    public Bitmap getLastResultBitmap1() {
        return lastResultBitmap1;
    }

    public void setProcessListener(ImageProcessorListener listener) {
        this.listener = listener;
    }

    /**
     * Applies the command to each photo that is set (a missing one gives a null result); the
     * listener current at the end receives onProcessEnd(first result, second result).
     */
    public void runCommand(final ImageProcessingCommand command) {
        listener.onProcessStart();
        final Bitmap source = bitmap;
        final Bitmap source1 = bitmap1;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap result = source != null ? command.process(source) : null;
                final Bitmap result1 = source1 != null ? command.process(source1) : null;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        lastResultBitmap = result;
                        lastResultBitmap1 = result1;
                        listener.onProcessEnd(result, result1);
                    }
                });
            }
        }).start();
    }
}
