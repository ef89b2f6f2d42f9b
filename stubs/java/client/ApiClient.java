// Stand-in for a play-services API client internal: only the members this project calls.
package client;

public class ApiClient {
    public void disconnect(String reason) {
    }
}
