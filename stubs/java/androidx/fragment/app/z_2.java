// Stand-in for an activity-result contract; kind names which one.
package androidx.fragment.app;

public final class z_2 {
    public z_2(int kind) {
    }
}
