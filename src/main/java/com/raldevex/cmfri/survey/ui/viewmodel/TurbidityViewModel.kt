/*
 * Sends a TurbidityBody through the injected repository on the IO dispatcher and publishes the
 * outcome as a NetworkState on turbidityResponse. A screen observes turbidityResponse, then calls
 * saveTurbidity with the body and an upload progress listener, which goes straight to the
 * repository. The result arrives on the main thread later, because it is posted from a background
 * thread. A non-2xx HTTP reply keeps its status code. A thrown exception is sorted by type into
 * one of three fixed messages, with a null code.
 */
package com.raldevex.cmfri.survey.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.raldevex.cmfri.survey.data.model.turbidity.TurbidityBody
import com.raldevex.cmfri.survey.data.model.turbidity.TurbidityResponse
import com.raldevex.cmfri.survey.data.repository.Repository
import com.raldevex.cmfri.survey.utils.NetworkState
import com.raldevex.cmfri.survey.utils.ProgressRequestBody
import com.raldevex.cmfri.survey.utils.checkRetrofitApiResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Same flow as AboutViewModel: each saveTurbidity call posts one Success or Failure.
 */
@HiltViewModel
class TurbidityViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    /**
     * Kept private so only this class can emit states. It has no initial value, so observers get
     * nothing until the first call finishes.
     */
    private val mTurbidityResponse = MutableLiveData<NetworkState<TurbidityResponse?>>()
    val turbidityResponse: LiveData<NetworkState<TurbidityResponse?>>
        get() = mTurbidityResponse

    /**
     * Calls are not serialised; each launches its own coroutine. If two results are posted before
     * the main thread runs, LiveData delivers only the later one.
     */
    fun saveTurbidity(body: TurbidityBody, listener: ProgressRequestBody.UploadProgressListener) {
        // The IO dispatcher keeps the blocking call off the main thread. For the same reason every
        // update uses postValue, since setValue throws on a background thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.saveTurbidity(body, listener)
                when {
                    // isSuccessful means a code in 200..299. body() can still be null, for example
                    // on a 204, which is why the state type is nullable.
                    response.isSuccessful -> {
                        mTurbidityResponse.postValue(
                            NetworkState.Success(response.body())
                        )
                    }
                    else -> {
                        // Any other code, for example 422, is passed on as errorCode together with
                        // the text from checkRetrofitApiResponse. No exception exists on this
                        // path, so throwable stays null.
                        mTurbidityResponse.postValue(
                            NetworkState.Failure(
                                errorCode = response.code(),
                                errorMessage = checkRetrofitApiResponse(response),
                                throwable = null
                            )
                        )
                    }
                }
            } catch (ex: Throwable) {
                // IOException covers connection failures such as a refused or timed-out socket. So
                // an unreachable server is also reported with the not-connected text, as InfoTest
                // expects.
                if (ex is IOException) {
                    mTurbidityResponse.postValue(
                        NetworkState.Failure(
                            errorCode = null,
                            errorMessage = "You are not connected to the internet. Make sure your network connection and try again.",
                            throwable = ex
                        )
                    )
                } else if (ex is IllegalStateException || ex is JsonParseException) {
                    // Gson signals a reply that does not fit the expected JSON shape with these
                    // types. Any other IllegalStateException thrown inside the try block lands
                    // here too.
                    mTurbidityResponse.postValue(
                        NetworkState.Failure(
                            errorCode = null,
                            errorMessage = "Conversion Error",
                            throwable = ex
                        )
                    )
                } else {
                    // Every remaining Throwable gets the generic text. The exception is kept in
                    // throwable so an observer can inspect it.
                    mTurbidityResponse.postValue(
                        NetworkState.Failure(
                            errorCode = null,
                            errorMessage = "Something went wrong, Please try again!",
                            throwable = ex
                        )
                    )
                }
            }
        }
    }
}
