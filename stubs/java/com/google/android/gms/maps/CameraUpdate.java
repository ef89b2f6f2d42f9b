// Stand-in for a camera update: the wrapped position it moves to.
package com.google.android.gms.maps;

import maps.lifecycle.IObservable;

public final class CameraUpdate {
    public final IObservable wrapper;

    public CameraUpdate(IObservable wrapper) {
        this.wrapper = wrapper;
    }
}
