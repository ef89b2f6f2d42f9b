// Stand-in for an AppCompat sub-menu builder: only the members this project calls.
package app.popup;

public class SubMenuBuilder {
}
