package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play services' SafeParcelReader (com.google.android.gms.common.internal.safeparcel):
 * reads the header-prefixed fields of a safe parcel. y = validateObjectHeader, s = readInt,
 * f/createString = createString, createParcelable, x = skipUnknownField, k = ensureAtEnd.
 */
public class SafeParcelReader {

    private static int size(Parcel parcel, int header) {
        return (header & 0xffff0000) != 0xffff0000 ? (header >> 16) & 0xffff : parcel.readInt();
    }

    public static int y(Parcel parcel) {
        // Neither the header's field id nor the end is checked, while Play services'
        // validateObjectHeader throws on a bad one.
        int header = parcel.readInt();
        int size = size(parcel, header);
        return parcel.dataPosition() + size;
    }

    public static int s(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readInt();
    }

    public static String f(Parcel parcel, int header) {
        return createString(parcel, header);
    }

    public static String createString(Parcel parcel, int header) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static void x(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void k(Parcel parcel, int end) {
        // Only moves to end, while Play services' ensureAtEnd throws when the position is not
        // already there.
        parcel.setDataPosition(end);
    }
}
