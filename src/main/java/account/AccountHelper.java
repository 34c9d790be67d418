package account;

/**
 * The user-id reader under the name AccountHelper (see identity.UserIds).
 */
public final class AccountHelper extends identity.UserIds {
}
