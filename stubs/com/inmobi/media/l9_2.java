// Stand-in: InMobi's posted event delivery (R8 name l9_2; the InMobi SDK is not served): a(listener, event) hands the event to the listener.
package com.inmobi.media;

public final class l9_2 {
    public static void a(b9_2 listener, c9_2 event) {
        listener.a(event);
    }
}
