// Stand-in for a play-services connection attempt internal: only the members this project calls.
package common;

import status.ConnectionStatus;

public class ConnectionAttempt {
    public Listener listener;

    public interface Listener {
        void deliver(ConnectionStatus status);
    }
}
