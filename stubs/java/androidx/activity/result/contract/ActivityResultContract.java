// Stand-in for an activity-result contract; kind names which one.
package androidx.activity.result.contract;

public final class ActivityResultContract {
    /**
     * kind is ignored.
     */
    public ActivityResultContract(int kind) {
    }
}
