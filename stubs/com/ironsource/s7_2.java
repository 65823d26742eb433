// Stand-in: ironSource's native ad view binder (R8 name s7_2; the ironSource SDK is not served):
// i is the listener its asset views' clicks go to, each click with the name of the view.
package com.ironsource;

public class s7_2 {
    public Listener i;

    /** The listener of clicks on the native ad's views. */
    public interface Listener {
        void a(b_2 viewName);
    }

    /** The name of one of the native ad's views (title, body, call to action...). */
    public static final class b_2 {
        public final String name;

        public b_2(String name) {
            this.name = name;
        }
    }
}
