// Stand-in for marker options: position and title.
package d1;

import com.google.android.gms.maps.model.LatLng;

public final class a_2 {
    public LatLng a;
    public String b;
}
