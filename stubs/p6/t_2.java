// Stands in for OkHttp's MediaType under the shrunk name p6.t_2 (a_2 = its companion, b = get).
package p6;

import okhttp3.MediaType;

public class t_2 {
    public static final a_2 f = new a_2();

    public final MediaType type;

    public t_2(MediaType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type.toString();
    }

    public static final class a_2 {
        public static t_2 b(String value) {
            return new t_2(MediaType.get(value));
        }
    }
}
