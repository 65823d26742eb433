package th

import android.view.View

/** androidx.core's hold on the window's decor view that its insets controllers are built with. */
class Ref(@JvmField val view: View)
