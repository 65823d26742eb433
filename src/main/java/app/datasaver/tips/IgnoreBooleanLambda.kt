package app.datasaver.tips

// No-op callback for a Boolean result
val IgnoreBooleanLambda: (Boolean) -> Unit = { }
