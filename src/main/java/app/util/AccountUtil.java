package app.util;

/**
 * The user-id reader under the name AccountUtil (see identity.UserIds).
 */
public final class AccountUtil extends identity.UserIds {
}
