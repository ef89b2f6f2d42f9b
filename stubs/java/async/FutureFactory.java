// Stand-in for a callback-to-future adapter internal: only the members this project calls.
package async;

import futures.FutureHolder;

public class FutureFactory {
    public static FutureHolder create(Object resolver) {
        return null;
    }
}
