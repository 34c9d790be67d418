package app.identity;

/**
 * The user-id reader under the name UserIdReader (see identity.UserIds).
 */
public final class UserIdReader extends identity.UserIds {
}
