package l

/** R8's name for a view's attach-state listener (View.OnAttachStateChangeListener), as Compose's view strategies add one. */
typealias f_2 = android.view.View.OnAttachStateChangeListener
