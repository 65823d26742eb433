package config

/**
 * Builder settings applied when the Json instance is created.
 */
val JsonSettings: (sl.g_2) -> Unit = {
    it.c = true
    it.a = true
    it.b = false
}
