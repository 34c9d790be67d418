/*
 * Support-form helper that inherits the UserIds members and adds capitalize for device and maker
 * names.
 */
package util;

import identity.UserIds;

/**
 * Device details for the support form: the user id (see identity.UserIds) and capitalize, which
 * upper-cases the first letter of a device or maker name.
 */
public final class DeviceInfo extends UserIds {
    public static String capitalize(String s) {
        // Null and empty input both give "", so callers never get null back.
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        // A name that already starts upper-case comes back as the same string object.
        if (Character.isUpperCase(first)) {
            return s;
        }
        // Only the first character changes, so "samsung" gives "Samsung" and the rest keeps its
        // case.
        return Character.toUpperCase(first) + s.substring(1);
    }
}
