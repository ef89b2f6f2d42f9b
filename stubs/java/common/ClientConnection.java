// Stand-in for a play-services client connection internal: only the members this project calls.
package common;

import client.ApiClient;

public class ClientConnection {
    public ApiClient client;

    public void refresh() {
    }
}
