package identity;

/**
 * The user-id reader under the name UserIdProvider (see identity.UserIds).
 */
public final class UserIdProvider extends identity.UserIds {
}
