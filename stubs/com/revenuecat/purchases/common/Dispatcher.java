// Stand-in: RevenueCat's Dispatcher (the RevenueCat SDK is not served): b(command, dispatcher) runs
// one of the SDK's commands, and a command's failure is thrown again on the main thread (a).
package com.revenuecat.purchases.common;

import android.os.Handler;
import android.os.Looper;

public class Dispatcher {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void a(Throwable failure) {
        if (failure instanceof RuntimeException) throw (RuntimeException) failure;
        if (failure instanceof Error) throw (Error) failure;
        throw new RuntimeException(failure);
    }

    public static void b(Runnable command, Dispatcher dispatcher) {
        try {
            command.run();
        } catch (Throwable failure) {
            dispatcher.mainHandler.post(() -> a(failure));
        }
    }
}
