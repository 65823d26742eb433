package app.datausage2

import app.resources.AppColors

/** The dropdown menus' background: the app's card surface. */
val MenuBackground = AppColors.cardSurface
