package layout

import androidx.compose.ui.layout.MeasureResult

/** Compose UI's MeasureResult, as a measuring node returns it. */
class MeasureOutcome(result: MeasureResult) : MeasureResult by result
