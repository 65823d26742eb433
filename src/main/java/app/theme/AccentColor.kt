package app.theme

import app.resources.AppColors

/** The app's accent colour (app.resources.AppColors.accent under this package's name). */
val AccentColor = AppColors.accent
