package androidx.compose.ui

import androidx.compose.runtime.Composer

/** Compose UI's Composer.materialize(modifier) under the name lowered code imports it by. */
fun Composer.materializeModifier(modifier: Modifier): Modifier = materialize(modifier)
