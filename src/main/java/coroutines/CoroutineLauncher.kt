package coroutines

/** kotlinx.coroutines' launch (ik.CoroutineLauncher) under the package the splash's remote-config step names. */
typealias CoroutineLauncher = ik.CoroutineLauncher
