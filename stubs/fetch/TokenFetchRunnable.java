// Stands in for Firebase Messaging's token fetch: completes the task with the install's token.
package fetch;

import com.google.firebase.messaging.FirebaseMessaging;

import tasks.TaskSource;

public final class TokenFetchRunnable implements Runnable {
    public final FirebaseMessaging messaging;
    public final int kind;
    public final TaskSource completion;

    public TokenFetchRunnable(FirebaseMessaging messaging, int kind, TaskSource completion) {
        this.messaging = messaging;
        this.kind = kind;
        this.completion = completion;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        try {
            completion.setResult(FirebaseMessaging.n.token(messaging.app.context));
        } catch (RuntimeException e) {
            completion.setException(e);
        }
    }
}
