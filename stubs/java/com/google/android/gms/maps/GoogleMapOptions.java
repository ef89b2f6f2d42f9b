// Stand-in for the map's options; the plain renderer takes none, so it writes nothing.
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleMapOptions implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
