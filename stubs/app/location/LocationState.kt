// Stands for the in-app review flow (Play In-App Review, not served here) that follows a successful speed
// test: launch asks for the review from the activity it holds and reports the flow's end at once.
package app.location

import android.app.Activity
import android.util.Log

class LocationState {
    var activity: Activity? = null

    fun launch(onComplete: () -> Unit) {
        Log.d("InAppReview", "review flow from " + activity?.javaClass?.simpleName)
        onComplete()
    }
}
