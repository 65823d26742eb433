package oh.mypackage.hasnoname.feature.appupdate

/** The remote config's force_update_config: a migrate to another listing, or a minimum supported version. */
class AppUpdateConfigDTO(
    val migrate: Migrate = Migrate(),
    val forceUpdateConfig: ForceUpdateConfig = ForceUpdateConfig(),
) {
    class Migrate(
        val enabled: Boolean = false,
        val title: String = "",
        val message: String = "",
        val cta: String = "",
        val link: String = "",
    )

    class ForceUpdateConfig(
        val minAppVersionSupported: String = "0",
        val title: String = "",
        val message: String = "",
        val cta: String = "",
    )
}
