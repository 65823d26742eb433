// Stand-in: an InMobi SDK event (R8 name c9_2; the InMobi SDK is not served) that l9_2 hands to its listener.
package com.inmobi.media;

public class c9_2 {
}
