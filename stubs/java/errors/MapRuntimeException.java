// Stand-in for the maps runtime error around a remote failure.
package errors;

import android.os.RemoteException;

public final class MapRuntimeException extends RuntimeException {
    public MapRuntimeException(RemoteException cause) {
        super(cause);
    }
}
