// Stand-in: InMobi's native ad asset (R8 name c8_2; the InMobi SDK is not served): the asset a
// click lands on.
package com.inmobi.media;

public class c8_2 {
}
