// Stand-in for the callback-to-future adapter: hands a new future to its resolver.
package A;

import L.t_2;

import app.concurrent.AdapterFuture;

public final class p_2 {
    public static AdapterFuture h(t_2 resolver) {
        AdapterFuture future = new AdapterFuture();
        resolver.attach(future);
        return future;
    }
}
