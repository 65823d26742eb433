// Stand-in: InMobi's window-insets reader (R8 name p3_2; the InMobi SDK is not served): a(insets, context) keeps the insets the SDK lays its
// full-screen ads out by.
package com.inmobi.media;

import android.content.Context;
import android.view.WindowInsets;

public final class p3_2 {
    public static volatile WindowInsets insets;

    public static void a(WindowInsets windowInsets, Context context) {
        insets = windowInsets;
    }
}
