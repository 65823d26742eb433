// Stand-in: Vungle's VungleError (R8 name m3_2; the Vungle SDK is not served): an error code and message.
package com.vungle.ads;

public class m3_2 {
    public final int code;
    public final String message;

    public m3_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
