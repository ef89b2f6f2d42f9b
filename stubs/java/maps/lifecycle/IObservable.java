// Stand-in for the maps object-wrapper interface.
package maps.lifecycle;

import android.os.IInterface;

public interface IObservable extends IInterface {
}
