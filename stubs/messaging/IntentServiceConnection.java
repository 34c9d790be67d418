package messaging;

import android.content.Intent;

/**
 * Stand-in for Firebase Messaging's WithinAppServiceConnection (renamed): only its bind request,
 * the intent being handled and the completion told when it is done.
 */
public class IntentServiceConnection {

    public static class BindRequest {
        public final Intent intent;
        public final Completion completion = new Completion();

        public BindRequest(Intent intent) {
            this.intent = intent;
        }
    }

    /** Stands for the task completion source of a bind request: it keeps the result set. */
    public static class Completion {
        public Object result;
        public boolean done;

        public void setResult(Object result) {
            this.result = result;
            this.done = true;
        }
    }
}
