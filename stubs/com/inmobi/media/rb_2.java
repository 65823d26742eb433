// Stand-in: a value an InMobi pb_2 component is handed (R8 name rb_2; the InMobi SDK is not served).
package com.inmobi.media;

public class rb_2 {
}
