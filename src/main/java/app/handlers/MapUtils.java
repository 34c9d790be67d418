/*
 * Static helpers with no common theme: Base64 encoding, a map camera update, several java.util.Set
 * utilities and a UTF-8 byte test. The class is also an OkHttp callback that ignores responses and
 * prints failures. Its one shared state is cameraUpdateFactory, which must be set before
 * newLatLngZoom.
 */
package app.handlers;

import android.os.RemoteException;
import android.util.Base64;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.G5_2;
import com.google.android.gms.internal.ads.RU;
import com.google.android.gms.internal.ads.eV;
import com.google.android.gms.internal.ads.fV;
import com.google.android.gms.internal.ads.pT;
import com.google.android.gms.internal.ads.rT;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class MapUtils implements Callback {
    /**
     * While null, newLatLngZoom throws NullPointerException with the initialization message.
     */
    public static ICameraUpdateFactoryDelegate cameraUpdateFactory;

    public MapUtils() {
    }

    public static String encodeBase64(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // Flag 0 is Base64.DEFAULT, which wraps lines at 76 characters and ends the output with a
        // newline.
        return Base64.encodeToString(bytes, 0);
    }

    public static G5_2 newLatLngZoom(LatLng latLng, float zoom) {
        try {
            Preconditions.checkNotNull(cameraUpdateFactory, "CameraUpdateFactory is not initialized");
            return new G5_2(cameraUpdateFactory.newLatLngZoom(latLng, zoom));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static int hashCodeOf(Set set) {
        // Sums element hash codes with null as 0 and int overflow wrapping; Integers {1, 2} give
        // 3, matching the Set.hashCode contract.
        int hash = 0;
        for (Object element : set) {
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }

    public static eV unmodifiableSetWith(Set set, pT filter) {
        if (set instanceof SortedSet) {
            SortedSet sortedSet = (SortedSet) set;
            // Sorted input gives an fV and other sets an eV; input already of that kind has its b
            // reused and its c joined with filter in an rT.
            return sortedSet instanceof eV
                    ? new fV((SortedSet) ((eV) sortedSet).b,
                            new rT(Arrays.asList(Objects.requireNonNull(((eV) sortedSet).c), filter)))
                    : new fV(Objects.requireNonNull(sortedSet), filter);
        } else {
            return set instanceof eV
                    ? new eV((Set) ((eV) set).b,
                            new rT(Arrays.asList(Objects.requireNonNull(((eV) set).c), filter)))
                    : new eV(Objects.requireNonNull(set), filter);
        }
    }

    public static boolean setEquals(Set set, Object pairObj) {
        if (set == pairObj) {
            return true;
        } else if (pairObj instanceof Set) {
            Set set2 = (Set) pairObj;
            try {
                // Equal sizes plus containsAll in one direction decide equality; a
                // NullPointerException or ClassCastException from containsAll yields false.
                return set.size() == set2.size() && set.containsAll(set2);
            } catch (NullPointerException | ClassCastException e) {
            }
        }
        return false;
    }

    public static boolean removeAllFrom(Set set, Collection collection) {
        // Throws NullPointerException at once for a null collection.
        collection.getClass();
        if (collection instanceof RU) {
            collection = ((RU) collection).u();
        }
        boolean isSet = collection instanceof Set;
        boolean changed = false;
        // If collection is a Set larger than set, the loop walks set and removes what collection
        // contains, as with 3 elements against a Set of 10; otherwise each element of collection
        // is removed.
        if (isSet && collection.size() > set.size()) {
            Iterator it = set.iterator();
            while (it.hasNext()) {
                if (collection.contains(it.next())) {
                    it.remove();
                    changed = true;
                }
            }
            return changed;
        }
        Iterator it2 = collection.iterator();
        while (it2.hasNext()) {
            changed |= set.remove(it2.next());
        }
        return changed;
    }

    // True unless the byte is a UTF-8 continuation byte (0x80..0xBF)
    public static boolean isNotTrailingByte(byte b) {
        // Signed comparison: 0xBF is -65 and gives false, 0xC0 is -64 and gives true, and ASCII
        // bytes are positive.
        return b > -65;
    }

    @Override
    public void onResponse(Call call, Response response) {
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
