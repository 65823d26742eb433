// Stand-in: InMobi's SdkInitializationListener (the InMobi SDK is not served): told when initialisation ended, with the error or null.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
