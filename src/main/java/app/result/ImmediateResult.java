/*
 * A pending result that already holds its Status cast to R. createFailedResult returns that stored
 * value whatever status it is given.
 */
package app.result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ImmediateResult<R extends Result> extends BasePendingResult<R> {

    public final R result;

    public ImmediateResult(Status status) {
        super(null);
        this.result = (R) status;
    }

    @Override
    public R createFailedResult(Status status) {
        return result;
    }
}
