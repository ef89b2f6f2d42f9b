// Stand-in for an AppCompat menu presenter callback: only the members this project calls.
package app.popup;

public interface MenuCallback {
}
