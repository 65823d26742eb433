// Stand-in: ironSource's web controller (R8 name gd; the ironSource SDK is not served): b is its
// listener, told when the controller's UI is ready.
package com.ironsource;

public class gd {
    public interface b {
        void onUIReady();
    }
}
