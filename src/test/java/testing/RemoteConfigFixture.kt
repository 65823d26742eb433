package testing

import java.io.File

/**
 * Has the Remote Config stand-in fetch `stubs/data/remote_config.json` with [from] replaced by [to] (a copy in a
 * temporary file, named by the system property `stubs.remoteconfig`; a test clears it after).
 */
fun serveRemoteConfig(from: String, to: String) {
    val served = File.createTempFile("remote_config", ".json")
    served.writeText(File("stubs/data/remote_config.json").readText().replace(from, to))
    System.setProperty("stubs.remoteconfig", served.path)
}
