// Stand-in for the map: its delegate proxy and the marker call.
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.MarkerOptions;

import delegates.GoogleMapDelegate;

import errors.MapRuntimeException;

import maps.lifecycle.ObjectWrapper;

import parcels.ParcelWriter;

public final class GoogleMap {
    public final GoogleMapDelegate delegate;

    public GoogleMap(GoogleMapDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns nothing, whereas the Maps SDK's addMarker returns the Marker it added.
     */
    public final void addMarker(MarkerOptions markerOptions) {
        try {
            Parcel parcel = delegate.obtainParcel();
            ParcelWriter.writeBinder(parcel, new ObjectWrapper(markerOptions));
            delegate.transact(parcel, 11);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }
    }
}
