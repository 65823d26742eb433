package app.appinfo

import app.home.DataUsageViewModel
import app.model.NetworkSelectAction

// Forwards the selected index to the view model
class ValueChangeLambda(
    private val appInfoViewModel: DataUsageViewModel,
    private val pathNode: Int
) : (Int) -> Unit {

    /**
     * Every index is wrapped in NetworkSelectAction and sent to the view model.
     */
    override fun invoke(p1: Int) {
        appInfoViewModel.refreshData(NetworkSelectAction(p1))
    }
}
