// Stand-in: a value an InMobi n6 task is handed (R8 name b2_2; the InMobi SDK is not served).
package com.inmobi.media;

public class b2_2 {
}
