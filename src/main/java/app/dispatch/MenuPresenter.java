package app.dispatch;

import menu.MenuModel;

/** AppCompat's ActionMenuPresenter: its menu, menu view, overflow popup and pending open runnable. */
public final class MenuPresenter {
    public MenuModel menu;
    public Object menuView;
    public CellSnapshot overflowPopup;
    public Runnable postedOpenRunnable;
}
