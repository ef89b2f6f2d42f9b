// Stand-in for a future completer internal: only the members this project calls.
package futures;

public class FutureCompleter {
    public void set(Object value) {
    }

    public void setException(Throwable t) {
    }
}
