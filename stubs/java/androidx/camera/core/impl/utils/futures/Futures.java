// Stand-in for the futures helper: transform applies a function to a future's value on an executor.
package androidx.camera.core.impl.utils.futures;

import app.concurrent.AdapterFuture;

import camera.ProviderFunction;

import java.util.concurrent.Executor;

public final class Futures {
    public static AdapterFuture transform(AdapterFuture input, ProviderFunction function, Executor executor) {
        AdapterFuture output = new AdapterFuture();
        // Propagates set values only, never failures or cancellation.
        input.addListener(() -> output.set(function.apply(input.value)), executor);
        return output;
    }
}
