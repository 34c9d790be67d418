/*
 * Shared test support: one replacement server per JVM on port 8089, a poll loop that drains the
 * Robolectric main looper, device setup Robolectric lacks, multipart POST helpers, a fake gallery
 * provider and a capture of standard output. Test classes call server and setUpDevice before each
 * test, seed data through the POST helpers, drive a screen, then use waitFor with a condition over
 * the app's shared state. The POST helpers reach the same server the app talks to. ServerLog.start
 * must run before the lines it should catch are printed.
 */
package tat.example.ildar.seer;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.BindException;
import java.util.function.BooleanSupplier;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.ReplacementServer;

/** What the tests share: the replacement server on the port the app's strings name, waiting, and the helpers several test classes use. */
public final class AppTest {
    /**
     * Null until a start succeeds in this class; it stays null when the port was already bound, so
     * each later call tries again and lands in the same catch.
     */
    private static ReplacementServer server;

    private AppTest() {
    }

    /** Starts the replacement server once for the whole run (in this JVM). */
    public static synchronized void server() throws IOException {
        if (server == null) {
            try {
                // Binds the fixed port 8089, the same one the POST helpers address.
                server = ReplacementServer.start(8089);
            } catch (BindException alreadyRunning) {
                // started by an earlier test class of this run
            }
        }
    }

    /** Runs the main looper, letting OkHttp's replies come in, until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds with a 50 ms sleep each, so a condition that never holds gives up after
        // about five seconds plus looper time and returns false for the caller's assertTrue.
        for (int i = 0; i < 100; i++) {
            // Idling the main looper runs the callbacks posted to it, which is where replies reach
            // the views; checking before this step would miss them.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /**
     * As Android does at start, the manifest's Picasso provider is created (Robolectric makes providers
     * lazily); it gives Picasso its context.
     */
    public static void setUpPicassoProvider() {
        // The second argument is the authority the provider is registered under.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class,
                "tat.example.ildar.seer.com.squareup.picasso");
    }

    /**
     * What a device has and Robolectric doesn't set up: an ANDROID_ID (the app hashes it for ad test
     * devices) and the manifest's Picasso provider (which gives Picasso its context).
     */
    public static void setUpDevice() {
        // Written into the test content resolver before any screen starts, so code that reads this
        // secure setting finds a value.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                "android_id", "5150");
        setUpPicassoProvider();
    }

    /** The user id the app sends for this device. */
    public static String appUserId() {
        return identity.UserIds.getUserId(RuntimeEnvironment.getApplication().getContentResolver());
    }

    /** A plain multipart POST of the fields (name, value, name, value ...) shaped as the app sends it; the reply text. */
    public static String postForm(String path, String... fields) throws IOException {
        // Fields are read in pairs, so an odd count throws ArrayIndexOutOfBoundsException on the
        // last name.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < fields.length; i += 2) {
            body.addFormDataPart(fields[i], fields[i + 1]);
        }
        // Every path is relative to /app/v2/ on the local server.
        Request request = new Request.Builder().url("http://127.0.0.1:8089/app/v2/" + path).post(body.build()).build();
        // A new client per call keeps no state between posts; try-with-resources closes the
        // response after the body is read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** The same multipart POST; the reply's JSON array (an empty reply as an empty array). */
    public static JSONArray postFormForJsonArray(String path, String... fields) throws IOException, JSONException {
        String text = postForm(path, fields);
        // An empty reply body becomes "[]", so callers get a zero-length array instead of a
        // JSONException.
        return new JSONArray(text.isEmpty() ? "[]" : text);
    }

    /**
     * The phone's gallery the user picks from: its image, found by its "_data" path, or the file
     * kept for the picked item's own path (as /external/video/media/1).
     */
    public static final class PickedImageGallery extends ContentProvider {
        /**
         * Fallback _data value for any uri whose path has no entry in files; it is static so a
         * test can set it before the app queries.
         */
        public static String path;
        public static final java.util.Map<String, String> files = new java.util.HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
            // Always returns one row in the single _data column. For example, a query on a uri
            // with path /external/video/media/1 returns files.get("/external/video/media/1") if
            // that key is set, else path.
            cursor.addRow(new Object[] {files.getOrDefault(uri.getPath(), path)});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as a JPEG image, whatever it names.
            return "image/jpeg";
        }

        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** What the replacement server prints, one line a request, kept while a test runs. */
    public static final class ServerLog {
        /**
         * Holds every byte written to System.out after start; it is guarded by its own monitor
         * because it may be written from several threads while a test reads it.
         */
        private static final ByteArrayOutputStream LINES = new ByteArrayOutputStream();
        /**
         * The System.out in place before start; once it is non-null, the capture is installed and
         * later start calls do nothing.
         */
        private static PrintStream original;

        private ServerLog() {
        }

        public static synchronized void start() {
            if (original == null) {
                original = System.out;
                // Kept in a local so the anonymous stream always forwards to the stream that was
                // current at start.
                PrintStream shown = original;
                System.setOut(new PrintStream(new OutputStream() {
                    @Override
                    public void write(int b) {
                        // Each byte is echoed to the console first and then kept, so output still
                        // shows while it is captured.
                        shown.write(b);
                        synchronized (LINES) {
                            LINES.write(b);
                        }
                    }

                    @Override
                    public void write(byte[] b, int off, int len) {
                        shown.write(b, off, len);
                        synchronized (LINES) {
                            LINES.write(b, off, len);
                        }
                    }
                }, true));
            }
        }

        /** Whether one logged line holds every part. */
        public static boolean has(String... parts) {
            String all;
            synchronized (LINES) {
                // Takes a snapshot under the lock, then searches it without holding the lock.
                all = LINES.toString();
            }
            // All parts must appear in the same line. For example, has("POST", "create_marker") is
            // true only if one single line contains both. With no parts, the first line already
            // matches, so the result is true even for an empty log.
            for (String line : all.split("\n")) {
                boolean every = true;
                for (String part : parts) {
                    every &= line.contains(part);
                }
                if (every) {
                    return true;
                }
            }
            return false;
        }
    }
}
