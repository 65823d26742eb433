package androidx.lifecycle

/** R8's name for lifecycle's ViewModel, which the menu's view model (Java) extends. */
abstract class d1_2 : ViewModel()
