// Stand-in: InMobi's exit-info reader (R8 name s0; the InMobi SDK is not served): a(reader, info) hands it one of the process's exit records.
package com.inmobi.media;

import android.app.ApplicationExitInfo;

public abstract class s0 {
    public static void a(s0 target, ApplicationExitInfo value) {
        target.a(value);
    }

    public abstract void a(ApplicationExitInfo value);
}
