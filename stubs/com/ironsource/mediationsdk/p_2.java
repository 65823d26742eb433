// Stand-in: ironSource's IronSourceObject (R8 name p_2; the ironSource SDK is not served): p() the
// one instance; i() the native ad API (a plain one, see ga_2); r(name) the data of a placement.
package com.ironsource.mediationsdk;

import com.ironsource.ga_2;
import com.ironsource.ia_2;

public final class p_2 {
    private static final p_2 INSTANCE = new p_2();
    private final ga_2 nativeAdApi = new ga_2();

    public static p_2 p() {
        return INSTANCE;
    }

    public ga_2 i() {
        return nativeAdApi;
    }

    public ia_2 r(String placementName) {
        return new ia_2(placementName);
    }
}
