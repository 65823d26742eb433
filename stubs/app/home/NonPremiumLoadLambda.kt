// Stands for the usage screen's ad step for a user who has not paid (LoadDetailsLambda launches it on the main
// thread when no app is shown): the ads are Google Mobile Ads' (AdMob), which is not served here, so no ad is
// loaded and the screen's state is left as the load set it.
package app.home

class NonPremiumLoadLambda(private val viewModel: DataUsageViewModel) {
    fun run() {
    }
}
