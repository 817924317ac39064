/*
 * Fetches the about content from the repository and gives the outcome to the UI as a NetworkState
 * wrapped in LiveData. getAbout runs the request on the IO dispatcher and posts one value per
 * call. That value is Success with the possibly null body, or Failure with either the HTTP code
 * and parsed error message or a null code and a message chosen by exception type. Observers read
 * aboutResponse, a read-only view of the private mutable holder.
 */
package com.raldevex.cmfri.survey.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.raldevex.cmfri.survey.data.model.about.AboutResponse
import com.raldevex.cmfri.survey.data.repository.Repository
import com.raldevex.cmfri.survey.utils.NetworkState
import com.raldevex.cmfri.survey.utils.checkRetrofitApiResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class AboutViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    /**
     * Written only from the IO coroutine, which is why postValue is used instead of setValue
     * throughout.
     */
    private val mAboutResponse = MutableLiveData<NetworkState<AboutResponse?>>()
    val aboutResponse: LiveData<NetworkState<AboutResponse?>>
        get() = mAboutResponse

    fun getAbout() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getAbout()
                // For example, a 404 reply takes the else branch with errorCode 404 and the
                // message built by checkRetrofitApiResponse.
                when {
                    response.isSuccessful -> {
                        // body() can be null even on success, which is why the state type is
                        // AboutResponse?.
                        mAboutResponse.postValue(
                            NetworkState.Success(response.body())
                        )
                    }
                    else -> {
                        // Non-2xx responses arrive here rather than throwing; the HTTP code is
                        // kept and throwable is null.
                        mAboutResponse.postValue(
                            NetworkState.Failure(
                                errorCode = response.code(),
                                errorMessage = checkRetrofitApiResponse(response),
                                throwable = null
                            )
                        )
                    }
                }
            } catch (ex: Throwable) {
                // Any IOException from the call, such as a missing connection, maps to the
                // connectivity message with no error code.
                if (ex is IOException) {
                    mAboutResponse.postValue(
                        NetworkState.Failure(
                            errorCode = null,
                            errorMessage = "You are not connected to the internet. Make sure your network connection and try again.",
                            throwable = ex
                        )
                    )
                } else if (ex is IllegalStateException || ex is JsonParseException) {
                    // IllegalStateException and Gson's JsonParseException are treated as a
                    // response parsing failure.
                    mAboutResponse.postValue(
                        NetworkState.Failure(
                            errorCode = null,
                            errorMessage = "Conversion Error",
                            throwable = ex
                        )
                    )
                } else {
                    // Every other throwable falls through to the generic message, and the
                    // exception is kept in throwable.
                    mAboutResponse.postValue(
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
