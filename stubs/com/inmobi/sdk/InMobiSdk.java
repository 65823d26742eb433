// Stand-in: InMobi's InMobiSdk (the InMobi SDK is not served): c(listener, error) tells the listener that initialisation ended, with an
// Error of the given message, or null when there is none.
package com.inmobi.sdk;

public final class InMobiSdk {
    public static void c(SdkInitializationListener listener, String error) {
        listener.onInitializationComplete(error == null ? null : new Error(error));
    }
}
