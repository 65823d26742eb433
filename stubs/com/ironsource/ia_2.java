// Stand-in: ironSource's placement data (R8 name ia_2; the ironSource SDK is not served): the
// placement's name.
package com.ironsource;

public class ia_2 {
    public final String name;

    public ia_2(String name) {
        this.name = name;
    }
}
