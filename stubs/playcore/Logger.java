// Stands in for Play Core's logger: prefix, log() at info level under the PlayCore tag, format().
package playcore;

import android.util.Log;

import java.util.Locale;

public final class Logger {
    public final String prefix;

    public Logger(String tag) {
        prefix = "UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] " + tag;
    }

    public void log(String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(prefix, message, args));
        }
    }

    public static String format(String prefix, String message, Object[] args) {
        if (args.length > 0) {
            try {
                message = String.format(Locale.US, message, args);
            } catch (java.util.IllegalFormatException e) {
                message = message + " " + java.util.Arrays.toString(args);
            }
        }
        return prefix + " : " + message;
    }
}
