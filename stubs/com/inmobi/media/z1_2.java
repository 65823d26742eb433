// Stand-in: an InMobi SDK listener (R8 name z1_2; the InMobi SDK is not served) told of a v7_2 value.
package com.inmobi.media;

public interface z1_2 {
    void a(v7_2 value);
}
