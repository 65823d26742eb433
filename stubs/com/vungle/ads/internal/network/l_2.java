// Stand-in: Vungle's network client (R8 name l_2; the Vungle SDK is not served): b(client, url) hands it a URL to ping.
package com.vungle.ads.internal.network;

public abstract class l_2 {
    public static void b(l_2 target, String value) {
        target.b(value);
    }

    public abstract void b(String value);
}
