package device;

/**
 * The user-id reader under the name DeviceIdProvider (see identity.UserIds).
 */
public final class DeviceIdProvider extends identity.UserIds {
}
