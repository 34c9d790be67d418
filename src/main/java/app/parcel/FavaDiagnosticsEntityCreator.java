/*
 * Rebuilds a FavaDiagnosticsEntity from a Parcel by reading tagged fields until dataPosition
 * reaches the bound returned by SafeParcelReader.y. Each field's header int picks which
 * constructor argument it fills.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;

public final class FavaDiagnosticsEntityCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        int errorCode = 0;
        int tag = 0;
        String message = null;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id; for example,
            // header 0x00080002 gives 2, the message. Ids 1 and 3 fill errorCode and tag, and any
            // other id goes to x.
            switch ((char) field) {
                case 1:
                    errorCode = SafeParcelReader.s(parcel, field);
                    break;
                case 2:
                    message = SafeParcelReader.f(parcel, field);
                    break;
                case 3:
                    tag = SafeParcelReader.s(parcel, field);
                    break;
                default:
                    SafeParcelReader.x(parcel, field);
            }
        }
        SafeParcelReader.k(parcel, end);
        // Fields missing from the parcel keep their defaults: 0 for errorCode, null for message
        // and 0 for tag.
        return new FavaDiagnosticsEntity(errorCode, message, tag);
    }

    /**
     * Typed array for the Parcelable.Creator array contract.
     */
    @Override
    public final Object[] newArray(int size) {
        return new FavaDiagnosticsEntity[size];
    }
}
