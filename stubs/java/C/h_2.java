// Stand-in for the futures helper: transform applies a function to a future's value on an executor.
package C;

import app.concurrent.AdapterFuture;

import java.util.concurrent.Executor;

public final class h_2 {
    public static AdapterFuture f(AdapterFuture input, e_2 function, Executor executor) {
        AdapterFuture output = new AdapterFuture();
        input.a(() -> output.set(function.apply(input.value)), executor);
        return output;
    }
}
