package androidx.lifecycle

/** HasDefaultViewModelProviderFactory under its R8 name. */
typealias i_2 = HasDefaultViewModelProviderFactory
