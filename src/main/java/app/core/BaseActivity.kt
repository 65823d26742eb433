package app.core

import androidx.appcompat.app.AppCompatActivity

/** AppCompat's activity, whose delegate the saved-state provider reads. */
typealias BaseActivity = AppCompatActivity
