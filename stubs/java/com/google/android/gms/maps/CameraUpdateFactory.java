// Stand-in for the camera update factory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

import maps.lifecycle.ObjectWrapper;

public final class CameraUpdateFactory {
    /**
     * Works without any maps initialization, whereas the Maps SDK's factory throws until the
     * library is initialized.
     */
    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(new ObjectWrapper(latLng));
    }
}
