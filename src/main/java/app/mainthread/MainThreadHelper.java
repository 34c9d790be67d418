/*
 * Lazily created singleton holding a Handler on the main looper and a lock object. The handler's
 * callback handles only messages with what == 0, which need a MessageToken payload, and reports
 * all other messages as unhandled. syncBarrier takes the same lock for a moment.
 */
package app.mainthread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MainThreadHelper {
    public static MainThreadHelper instance;
    public static MainThreadHelper getInstance() {
        if (instance == null) instance = new MainThreadHelper();
        return instance;
    }

    // Payload expected in messages with what == 0.
    public static final class MessageToken {
    }

    public final Object lock;
    public final Handler handler;
    public MainThreadHelper() {
        lock = new Object();
        // Messages sent through this handler run on the main thread, whatever thread sends them.
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message nextMessage) {
                MessageToken nextMessageToken;
                // Ignore and drop unknown types of Message
                if (nextMessage.what != 0) return false;
                // A payload that is not a MessageToken fails this cast with ClassCastException.
                nextMessageToken = (MessageToken) nextMessage.obj;
                synchronized (lock) {
                    // A null payload throws NullPointerException on the main thread; the lock is
                    // released as the exception leaves the block.
                    if (nextMessageToken == null) {
                        throw new NullPointerException();
                    }
                }
                // Returning true marks the message handled, so the Handler's own handleMessage is
                // skipped.
                return true;
            }
        });
    }

    public final void syncBarrier() {
        // Blocks until no other thread holds the lock.
        synchronized (lock) {
            return;
        }
    }
}
