package app.result;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        int statusCode = 0;
        int versionCode = 0;
        String str = null;
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    statusCode = SafeParcelReader.s(parcel, header);
                    break;
                case '\u0002':
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case '\u0003':
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case '\u0004':
                    connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                case '\u03e8':
                    versionCode = SafeParcelReader.s(parcel, header);
                    break;
                default:
                    SafeParcelReader.x(parcel, header);
                    break;
            }
        }
        SafeParcelReader.k(parcel, end);
        return new Status(versionCode, statusCode, str, pendingIntent, connectionResult);
    }

    @Override
    public Object[] newArray(int size) {
        return new Status[size];
    }
}
