// Stands in for Play services' queued completion listener under the shrunk name t3.p_2: the
// executor it runs on and the listener.
package t3;

import java.util.concurrent.Executor;

public final class p_2 {
    public final Executor a;
    public final c_2 b;

    public p_2(Executor a, c_2 b) {
        this.a = a;
        this.b = b;
    }
}
