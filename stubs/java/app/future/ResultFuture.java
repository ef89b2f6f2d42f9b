// Stand-in for the listenable-future interface: a result that is waited for.
package app.future;

import java.util.concurrent.ExecutionException;

public interface ResultFuture {
    Object get() throws InterruptedException, ExecutionException;
}
