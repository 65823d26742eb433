// Stands for UMP's UserMessagingPlatform (not served): the app's one consent information, which needs no
// form: an update records consent as obtained.
package com.google.android.ump

import android.app.Activity
import android.content.Context

object UserMessagingPlatform {
    private var information: ConsentInformation? = null

    @JvmStatic
    @Synchronized
    fun getConsentInformation(context: Context): ConsentInformation =
        information ?: Information().also { information = it }

    private class Information : ConsentInformation {
        private var status = ConsentInformation.ConsentStatus.UNKNOWN

        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener
        ) {
            status = ConsentInformation.ConsentStatus.OBTAINED
            onSuccess.onConsentInfoUpdateSuccess()
        }

        override fun getConsentStatus(): Int = status
    }
}
