// Stand-in: a Vungle advert payload (R8 name a_2; the Vungle SDK is not served).
package com.vungle.ads.internal.load;

public class a_2 {
}
