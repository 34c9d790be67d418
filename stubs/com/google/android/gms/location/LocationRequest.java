// Stands in for Play services' LocationRequest under the shrunk member names the code sets:
// f0 setPriority, g0 checks an interval, c interval, d fastest interval, e fastest set explicitly.
package com.google.android.gms.location;

public final class LocationRequest {
    public int priority = 102;
    public long c = 3600000L;
    public long d = 600000L;
    public boolean e;

    /**
     * Keeps any int, unlike Play services, which rejects unknown priority values.
     */
    public LocationRequest f0(int priority) {
        this.priority = priority;
        return this;
    }

    public static void g0(long millis) {
        if (millis < 0L) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
    }
}
