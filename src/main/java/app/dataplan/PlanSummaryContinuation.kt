package app.dataplan

/** Whether the home screen loads for a new user (first start) or a returning one. */
enum class PlanSummaryContinuation {
    NEW_USER,
    EXISTING_USER
}
