/*
 * Holds one int constant, assigned zero when the class initializes.
 */
package app.binder;

public final class BinderConstants {
	public static final int DEFAULT_MODE;
	
	static {
		DEFAULT_MODE = 0;
		BinderConstants.class.getClassLoader();
	}
}
