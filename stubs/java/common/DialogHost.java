// Stand-in for a play-services dialog host internal: only the members this project calls.
package common;

public class DialogHost {
}
