// Stands in for Play Core's bind-and-run step: runs the request on the service connection.
package playcore;

import app.tasks.ResultSource;

public final class BindServiceRunnable implements Runnable {
    public final ServiceConnectionManager connection;
    public final ResultSource source;
    public final Runnable request;

    public BindServiceRunnable(ServiceConnectionManager connection, ResultSource source, Runnable request) {
        this.connection = connection;
        this.source = source;
        this.request = request;
    }

    @Override
    public void run() {
        // Binds no service: the request runs at once on the calling thread, and connection and
        // source are left untouched.
        request.run();
    }
}
