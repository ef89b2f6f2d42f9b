// Stand-in for marker options: position and title.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    public LatLng position;
    public String title;
}
