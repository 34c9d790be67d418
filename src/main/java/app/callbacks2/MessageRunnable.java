/*
 * Runs one of several deferred actions when posted to a thread, chosen by the kind given at
 * construction along with a target and an argument. Each branch casts target and argument to the
 * types it expects. A mismatched pair therefore throws ClassCastException when the Runnable runs,
 * not when it is built.
 */
package app.callbacks2;

import X1.r_2;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.yandex.mobile.ads.impl.a3_2;
import com.yandex.mobile.ads.impl.bb0;
import com.yandex.mobile.ads.impl.ve;

import e4.n_2;
import e4.n_2$a;

import tat.example.ildar.seer.Main_Activity;

/**
 * Runnable whose action is selected by {@code kind}.
 */
public final class MessageRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public MessageRunnable(Object target, int kind, Object argument) { this.kind = kind; this.target = target; this.argument = argument; }

    @Override public void run() {
        switch (kind) {
            case 0: {
                PlayerMessage.Sender playerImpl = (PlayerMessage.Sender) target;
                PlayerMessage message = (PlayerMessage) argument;
                // getClass() throws NullPointerException on a null sender before the message is
                // touched.
                playerImpl.getClass();
                try {
                    // synchronizes with other threads using the message
                    synchronized (message) {}
                    try {
                        // The finally block marks the message processed even when delivery throws.
                        message.getTarget().handleMessage(message.getType(), message.getPayload());
                    } finally {
                        message.markAsProcessed(true);
                    }
                } catch (ExoPlaybackException e) {
                    // A checked playback failure is logged and then rethrown unchecked, so it
                    // surfaces on whatever thread is running this Runnable.
                    r_2.d("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
                break;
            }
            case 1: {
                AudioRendererEventListener.EventDispatcher listener = (AudioRendererEventListener.EventDispatcher) target;
                Exception e = (Exception) argument;
                // Throws NullPointerException early when the dispatcher is null.
                listener.getClass();
                int ignored = X1.T_2.a;
                listener.audioSinkError(e);
                break;
            }
            case 2: {
                Runnable runnable = (Runnable) target;
                n_2.b_2 completer = (n_2.b_2) argument;
                // An exception from the wrapped runnable is first passed to k on the completer's
                // enclosing instance, then rethrown so the caller still sees it.
                try {
                    runnable.run();
                } catch (Exception e) {
                    ((n_2$a) completer).this$0.k(e);
                    throw e;
                }
                break;
            }
            case 3: {
                // bb0.d and ve.e below receive the target and argument exactly as cast, with no
                // further checks here.
                bb0.d((bb0) target, (String) argument);
                break;
            }
            case 4: {
                ve.e((ve) target, (a3_2) argument);
                break;
            }
            default: {
                // This branch runs for any kind other than 0 to 4, and it posts the map screen's
                // share step (runnables.MessageRunnable kind 2) with the argument string.
                ((Main_Activity) target).runOnUiThread(new runnables.MessageRunnable(((Main_Activity) target), 2, (String) argument));
                break;
            }
        }
    }
}
