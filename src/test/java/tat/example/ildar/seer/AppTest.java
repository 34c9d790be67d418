package tat.example.ildar.seer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.BindException;
import java.util.function.BooleanSupplier;

import server.ReplacementServer;

/** What the tests share: the replacement server on the port the app's strings name, and waiting. */
public final class AppTest {
    private static ReplacementServer server;

    private AppTest() {
    }

    /** Starts the replacement server once for the whole run (in this JVM). */
    public static synchronized void server() throws IOException {
        if (server == null) {
            try {
                server = ReplacementServer.start(8089);
            } catch (BindException alreadyRunning) {
                // started by an earlier test class of this run
            }
        }
    }

    /** Runs the main looper, letting OkHttp's replies come in, until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
