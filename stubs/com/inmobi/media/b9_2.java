// Stand-in: an InMobi SDK listener (R8 name b9_2; the InMobi SDK is not served) that takes a c9_2 event.
package com.inmobi.media;

public interface b9_2 {
    void a(c9_2 event);
}
