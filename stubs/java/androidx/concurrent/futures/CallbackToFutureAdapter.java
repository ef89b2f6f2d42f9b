// Stand-in for the callback-to-future adapter: hands a new future to its resolver.
package androidx.concurrent.futures;

import app.concurrent.AdapterFuture;

import camera.InitializeResolver;

public final class CallbackToFutureAdapter {
    public static AdapterFuture getFuture(InitializeResolver resolver) {
        AdapterFuture future = new AdapterFuture();
        resolver.attach(future);
        return future;
    }
}
