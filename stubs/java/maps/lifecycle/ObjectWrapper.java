// Stand-in for the maps object wrapper: a local Binder around an object.
package maps.lifecycle;

import android.os.Binder;
import android.os.IBinder;

public final class ObjectWrapper extends Binder implements IObservable {
    public final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static IObservable asInterface(IBinder binder) {
        // Casts outright, so a binder from another process throws ClassCastException; the Maps SDK
        // wraps such binders in a proxy.
        return (IObservable) binder;
    }

    public static Object unwrap(IObservable observable) {
        return ((ObjectWrapper) observable).wrapped;
    }
}
