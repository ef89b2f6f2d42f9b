// Stand-in for a listener-set internal: only the members this project calls.
package callbacks;

public class ListenerSet {
}
