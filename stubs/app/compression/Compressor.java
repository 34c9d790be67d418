// Stands in for LightCompressor's VideoCompressor: on a worker thread, each video is copied as it
// is into the saveAt folder of the app's files and reported as a success (onFailure when it cannot
// be read or written).
package app.compression;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.settings.CompressionConfig;
import compress.CompressListener;

public final class Compressor {
    /**
     * isStreamable and configuration are ignored; the library applies them when it transcodes.
     */
    public static void start(Context context, List<Uri> uris, boolean isStreamable, String saveAt,
            CompressionConfig configuration, CompressListener listener) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        List<Uri> videos = new ArrayList<>(uris);
        new Thread(() -> {
            for (int index = 0; index < videos.size(); index++) {
                listener.onStart();
                try {
                    File dir = appContext.getExternalFilesDir(saveAt);
                    if (dir == null) {
                        dir = new File(appContext.getFilesDir(), saveAt);
                    }
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    File out = new File(dir, "VID_" + System.currentTimeMillis() + "_" + index + ".mp4");
                    long size = 0;
                    try (InputStream in = appContext.getContentResolver().openInputStream(videos.get(index));
                         OutputStream os = new FileOutputStream(out)) {
                        if (in == null) {
                            throw new IOException("cannot read " + videos.get(index));
                        }
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            os.write(buffer, 0, n);
                            size += n;
                        }
                    }
                    // Progress comes once, at 100, after the whole copy; the library reports it as
                    // compression goes.
                    listener.onProgress(100.0F);
                    listener.onSuccess(index, size, out.getAbsolutePath());
                } catch (IOException | RuntimeException e) {
                    listener.onFailure();
                }
            }
        }).start();
    }
}
