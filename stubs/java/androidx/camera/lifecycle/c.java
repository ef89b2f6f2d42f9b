// Stand-in for the camera provider's shared holder: a lock and the one provider future.
package androidx.camera.lifecycle;

import app.concurrent.AdapterFuture;

public final class c {
    public static final c f_2 = new c();
    public final Object a = new Object();
    public AdapterFuture b;
}
