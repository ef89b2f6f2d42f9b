// Stand-in for an AppCompat menu builder: only the members this project calls.
package app.popup;

public class MenuBuilder {
}
