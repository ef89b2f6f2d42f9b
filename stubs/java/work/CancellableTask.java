// Stand-in for a WorkManager cancellable task internal: only the members this project calls.
package work;

public class CancellableTask {
    public void cancel(boolean mayInterrupt) {
    }
}
