package device;

/**
 * The user-id reader under the name DeviceId (see identity.UserIds).
 */
public final class DeviceId extends identity.UserIds {
}
