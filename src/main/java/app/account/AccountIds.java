package app.account;

/**
 * The user-id reader under the name AccountIds (see identity.UserIds).
 */
public final class AccountIds extends identity.UserIds {
}
