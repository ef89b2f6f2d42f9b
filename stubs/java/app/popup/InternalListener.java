// Stand-in for an AppCompat popup-helper dismiss listener: only the members this project calls.
package app.popup;

public class InternalListener {
    public InternalListener(MenuPopupHelper helper) {
    }
}
