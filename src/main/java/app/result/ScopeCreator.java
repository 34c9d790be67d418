package app.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        String scopeUri = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    versionCode = SafeParcelReader.s(parcel, header);
                    break;
                case '\u0002':
                    scopeUri = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.x(parcel, header);
                    break;
            }
        }
        SafeParcelReader.k(parcel, end);
        return new Scope(versionCode, scopeUri);
    }

    @Override
    public Object[] newArray(int size) {
        return new Scope[size];
    }
}
