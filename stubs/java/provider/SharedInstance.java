// Stand-in for a ViewModel factory internal: only the members this project calls.
package provider;

public class SharedInstance {
}
