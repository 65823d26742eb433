package menu;

/** AppCompat's MenuBuilder.Callback. */
public interface MenuCallback {
    void onMenuModeChange(MenuModel menu);
}
