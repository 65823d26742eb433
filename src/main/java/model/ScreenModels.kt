package model

import oh.mypackage.hasnoname.R

/** One choice of an option selector (ComposeScreens.OptionSelector): its id and its label. */
data class Option(val id: Int, val labelRes: Int)

/** What a settings card (ComposeScreens.SettingsCard) shows: its title and the line under it. */
data class SettingsModel(
    val titleRes: Int = R.string.floating_window,
    val subtitleRes: Int = R.string.on_off_floating_window,
)

/**
 * The update dialog the splash shows: the remote config's texts and store link, whether the dialog is up, and whether
 * it asks to move to another app (a migrate) rather than to update this one.
 */
data class UpdateInfo(
    val title: String,
    val message: String,
    val cta: String,
    val link: String,
    val showDialog: Boolean,
    val isMigrate: Boolean,
)
