package app.theme

import app.resources.AppDimens

/** The cards' corner radius (theme.CardCornerRadius under this package's name). */
val CardCornerRadius = AppDimens.cardCornerRadius
