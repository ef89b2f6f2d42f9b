// Stand-in for a play-services sign-out task internal: only the members this project calls.
package support;

public class SignOutTask {
    public Object connection;
}
