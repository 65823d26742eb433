package androidx.recyclerview.widget

/** OkHttp's HTTP/2 Settings under its short name: the set bits and their values. */
class p_2 {
    @JvmField
    var a: Int = 0

    @JvmField
    val d = IntArray(10)

    fun c(id: Int): Boolean = (1 shl id) and a != 0
}
