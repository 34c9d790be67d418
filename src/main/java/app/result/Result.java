/*
 * A contract for results that report their outcome as a Google Play services Status.
 */
package app.result;

import com.google.android.gms.common.api.Status;

public interface Result {

    Status getStatus();
}
