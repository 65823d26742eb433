package app.util

/** R8's name for the speed test's options, which the runner holds as its testOptions. */
typealias i_2 = TestOptions
