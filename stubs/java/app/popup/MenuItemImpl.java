// Stand-in for an AppCompat menu item: only the members this project calls.
package app.popup;

public class MenuItemImpl {
}
