// Stand-in for the Lifecycle library's LiveData: only the members this project calls.
package androidx.lifecycle;

public class LiveData {
    public static Object NOT_SET;
    public Object mDataLock, mPendingData;

    /**
     * Stores and dispatches nothing.
     */
    public void setValue(Object value) {
    }
}
