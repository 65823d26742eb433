package androidx.fragment.app

/** R8's merged exception class; kind 10 is Kotlin's NoWhenBranchMatchedException. */
@Suppress("UNUSED_PARAMETER")
fun b0_2(kind: Int): Throwable = NoWhenBranchMatchedException()
