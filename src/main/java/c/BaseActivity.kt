package c

import androidx.activity.ComponentActivity

/**
 * activity's ComponentActivity, the launcher activity's base (it calls only ComponentActivity's members and
 * setContent; AppCompat's activity, which `app.core.BaseActivity` names, is another class).
 */
typealias BaseActivity = ComponentActivity
