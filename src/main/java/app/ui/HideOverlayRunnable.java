/*
 * Kind 0 casts the target to OverlayController and only asks for a new layout of its bar; the view
 * system does the measuring.
 */
package app.ui;

/**
 * Kind 0: the overlay's root view changed width outside compact mode; the bar is laid out again.
 */
public final class HideOverlayRunnable implements Runnable {
	public final int kind;
	public final Object target;

	public HideOverlayRunnable(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void run() {
		switch (kind) {
			case 0: {
				((OverlayController) target).relayoutBar();
				break;
			}
			default:
				break;
		}
	}
}
