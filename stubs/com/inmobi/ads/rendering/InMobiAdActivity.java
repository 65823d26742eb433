// Stand-in: InMobi's full-screen ad activity (the InMobi SDK is not served): a plain activity; a(activity),
// its back handling, dismisses the ad (the activity finishes).
package com.inmobi.ads.rendering;

import android.app.Activity;

public class InMobiAdActivity extends Activity {
    public static void a(InMobiAdActivity activity) {
        activity.finish();
    }
}
