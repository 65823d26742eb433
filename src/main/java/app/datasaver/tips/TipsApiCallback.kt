/*
 * Receives the result of the tips request for one page and hands it to a coroutine on the IO
 * dispatcher within viewModelScope. onResponse runs for any HTTP status and leaves fetchTips to
 * check success. onFailure, for requests that got no response, shows the fallback tips for the
 * same page.
 */
package app.datasaver.tips

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import oh.mypackage.hasnoname.feature.home.datasavingtips.model.DataSavingTipsDTO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TipsApiCallback(
    private val viewModel: DataSavingTipsViewModel,
    private val pageNumber: Int
) : Callback<DataSavingTipsDTO> {

    override fun onResponse(call: Call<DataSavingTipsDTO>, response: Response<DataSavingTipsDTO>) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            fetchTips(response, viewModel, pageNumber)
        }
    }

    override fun onFailure(call: Call<DataSavingTipsDTO>, t: Throwable) {
        Log.d(viewModel.logTag, "NOT SUCCESSFUL")
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.showFallbackTips(pageNumber)
        }
    }
}
