// Stands in for Firebase's instance-id token source (getToken); never present here.
package tokens;

import tasks.PendingTask;

public interface TokenSource {
    PendingTask getToken();
}
