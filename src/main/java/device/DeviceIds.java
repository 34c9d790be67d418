package device;

/**
 * The user-id reader under the name DeviceIds (see identity.UserIds).
 */
public final class DeviceIds extends identity.UserIds {
}
