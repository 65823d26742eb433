package oh.mypackage.hasnoname.utils.inappreview.models

/** The remote config's in_app_review_data: when the in-app review prompt may show. */
class InAppReviewData(val reviewConfig: ReviewConfig = ReviewConfig()) {
    class ReviewConfig(
        val triggerCount: Int = 0,
        val enabled: Boolean = false,
        val intervalDays: Int = 0,
        val maxPrompts: Int = 0,
    )
}
