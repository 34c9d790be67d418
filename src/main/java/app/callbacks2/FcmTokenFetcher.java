/*
 * Serves two roles, chosen by which interface method is called. As a flags callback it forwards a
 * FlagSet to a Player.Listener's onEvents, together with the f field of the held object. As a task
 * continuation it turns a Bundle result into a string, or into an IOException chosen by which keys
 * the Bundle holds. The held object must be of the type each role casts it to.
 */
package app.callbacks2;

import android.os.Bundle;
import android.util.Log;

import app.tasks.ReviewTask;
import app.tasks.TaskContinuation;

import com.google.android.exoplayer2.Player;

import java.io.IOException;

import com.google.android.exoplayer2.util.FlagSet;
import playerutil.ListenerSet;

public final class FcmTokenFetcher implements ListenerSet.FlagsCallback, TaskContinuation {

	/**
	 * Cast to a different type depending on which method runs; an object of the wrong type throws
	 * ClassCastException there.
	 */
	public final Object instanceId;

	public FcmTokenFetcher(Object instanceId) {
		this.instanceId = instanceId;
	}

	@Override
	public final void invoke(Object listener, FlagSet flags) {
		com.google.android.exoplayer2.j_2 player = (com.google.android.exoplayer2.j_2) this.instanceId;
		Player.Listener playerListener = (Player.Listener) listener;
		playerListener.onEvents(player.f, new Player.Events(flags));
	}

	@Override
	public final Object then(ReviewTask task) {
		try {
			Bundle bundle = (Bundle) task.getResult(IOException.class);
			// Lookup order is "registration_id", then "unregistered", then "error"; the first
			// non-null value of the first two keys is returned as is.
			if (bundle != null) {
				String value = bundle.getString("registration_id");
				if (value == null) {
					value = bundle.getString("unregistered");
					if (value == null) {
						value = bundle.getString("error");
						// "RST" becomes the message "INSTANCE_ID_RESET" and any other error text
						// becomes the message itself; a Bundle with none of the three keys is
						// logged and reported as "SERVICE_NOT_AVAILABLE".
						if ("RST".equals(value)) {
							throw new IOException("INSTANCE_ID_RESET");
						} else if (value != null) {
							throw new IOException(value);
						} else {
							Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
							throw new IOException("SERVICE_NOT_AVAILABLE");
						}
					} else {
						return value;
					}
				} else {
					return value;
				}
			} else {
				// A null result is reported the same way as a Bundle that holds none of the known
				// keys.
				throw new IOException("SERVICE_NOT_AVAILABLE");
			}
		} catch (Throwable thrown) {
			// Catching Throwable also catches the IOExceptions thrown above, so they leave the
			// method unwrapped even though then declares no checked exception.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Rethrows a checked exception without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is unchecked because of type erasure, so the original throwable propagates
		// unchanged; the RuntimeException return type only lets callers write throw.
		throw (T) thrown;
	}
}
