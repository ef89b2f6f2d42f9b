// Stand-in for the map: its delegate proxy and the marker call.
package B0;

import android.os.Parcel;
import android.os.RemoteException;

import c1.d_2;

import d1.a_2;

import errors.MapRuntimeException;

import maps.lifecycle.ObjectWrapper;

import parcels.ParcelWriter;

public final class g_2 {
    public final d_2 K;

    public g_2(d_2 delegate) {
        K = delegate;
    }

    public final void l(a_2 markerOptions) {
        try {
            Parcel parcel = K.obtainParcel();
            ParcelWriter.writeBinder(parcel, new ObjectWrapper(markerOptions));
            K.transact(parcel, 11);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }
}
