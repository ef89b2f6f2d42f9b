// Stand-in for the camera update factory.
package B;

import b1.a_2;

import com.google.android.gms.maps.model.LatLng;

import maps.lifecycle.ObjectWrapper;

public final class i_2 {
    public static a_2 w(LatLng latLng) {
        return new a_2(new ObjectWrapper(latLng));
    }
}
