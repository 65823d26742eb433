// Stands for UMP's ConsentForm (not served): only its dismiss listener, as no form is shown here.
package com.google.android.ump

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}
