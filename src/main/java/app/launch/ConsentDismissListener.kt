/*
 * When the consent form is dismissed, logs its error code and message as a warning, or nulls when
 * there is no error.
 */
package app.launch

import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentDismissListener : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        Log.w(
            "KKK",
            "${formError?.errorCode}: ${formError?.message}"
        )
    }
}
