package tat.example.ildar.seer.menu;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/** What the replacement server prints, one line a request, kept while a test runs. */
public final class ServerLog {
    private static final ByteArrayOutputStream LINES = new ByteArrayOutputStream();
    private static PrintStream original;

    private ServerLog() {
    }

    public static synchronized void start() {
        if (original == null) {
            original = System.out;
            PrintStream shown = original;
            System.setOut(new PrintStream(new OutputStream() {
                @Override
                public void write(int b) {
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
            all = LINES.toString();
        }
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
