package app.compose.internal

/** material's FloatingActionButtonElevation, under the name the code uses. */
typealias FabElevation = androidx.compose.material.FloatingActionButtonElevation
