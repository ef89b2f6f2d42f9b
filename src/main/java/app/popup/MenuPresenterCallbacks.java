/*
 * Contract for a menu presenter: set up for a menu, flag action items, handle submenus and
 * closing, expand or collapse item action views, refresh its view.
 */
package app.popup;

import android.content.Context;

/**
 * Callbacks of an object that presents a {@link MenuBuilder}.
 */
public interface MenuPresenterCallbacks {

    void initForMenu(Context context, MenuBuilder menu);

    boolean flagActionItems();

    boolean onSubMenuSelected(SubMenuBuilder subMenu);

    void onCloseMenu(MenuBuilder menu, boolean isShowing);

    void setCallback(MenuCallback cb);

    boolean expandItemActionView(MenuItemImpl item);

    boolean collapseItemActionView(MenuItemImpl item);

    void updateMenuView();

}
