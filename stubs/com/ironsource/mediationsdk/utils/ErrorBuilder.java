// Stand-in: ironSource's ErrorBuilder (the ironSource SDK is not served): the errors the SDK's
// tasks report.
package com.ironsource.mediationsdk.utils;

import com.ironsource.mediationsdk.logger.IronSourceError;

public final class ErrorBuilder {
    /** The error of an ad unit used before the SDK's init succeeded (ironSource's code 508). */
    public static IronSourceError buildInitFailedError(String message, String adUnit) {
        return new IronSourceError(508, adUnit + " " + message);
    }

    private ErrorBuilder() {
    }
}
