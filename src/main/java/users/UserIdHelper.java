package users;

/**
 * The user-id reader under the name UserIdHelper (see identity.UserIds).
 */
public final class UserIdHelper extends identity.UserIds {
}
