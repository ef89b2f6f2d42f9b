// Stand-in for a play-services connection status: only the members this project calls.
package status;

public class ConnectionStatus {
    public ConnectionStatus(int code) {
    }
}
