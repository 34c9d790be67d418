/*
 * Wraps an IBinder so it can be passed where an IInterface is expected; asBinder hands back the
 * same binder given to the constructor.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;

public class BinderWrapper implements IInterface {

	public final IBinder binder;

	public BinderWrapper(IBinder binder) {
		this.binder = binder;
	}

	@Override
	public final IBinder asBinder() {
		return this.binder;
	}
}
