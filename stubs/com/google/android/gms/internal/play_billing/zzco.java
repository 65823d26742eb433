// Stands for Play Billing's shaded immutable list (not served): zzl() is the empty list.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class zzco {
    private zzco() {
    }

    public static List<Object> zzl() {
        return Collections.emptyList();
    }
}
