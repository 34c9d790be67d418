package device;

/**
 * The user-id reader under the name DeviceIdUtil (see identity.UserIds).
 */
public final class DeviceIdUtil extends identity.UserIds {
}
