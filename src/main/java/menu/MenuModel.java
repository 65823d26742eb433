package menu;

/** AppCompat's MenuBuilder: its callback. */
public final class MenuModel {
    public MenuCallback callback;
}
