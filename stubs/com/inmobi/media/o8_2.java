// Stand-in: InMobi's native ad view handler (R8 name o8_2; the InMobi SDK is not served):
// a(handler, asset, view) hands a click on an asset's view to the handler, whose work is the SDK's.
package com.inmobi.media;

import android.view.View;

public abstract class o8_2 {
    public static void a(o8_2 handler, c8_2 asset, View view) {
        handler.a(asset, view);
    }

    public abstract void a(c8_2 asset, View view);
}
