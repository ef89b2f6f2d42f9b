// Stand-in for a Lifecycle ViewModel base: only the members this project calls.
package androidx.lifecycle;

public class ViewModel {
    public void onCleared() {
    }
}
