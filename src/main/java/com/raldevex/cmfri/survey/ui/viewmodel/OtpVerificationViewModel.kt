/*
 * Sends the user registration request with the given name, id, phone number and device details,
 * and reports the outcome through registerResponse. registerUser launches on the IO dispatcher, so
 * the fields reach repository.register off the main thread and the result arrives later through
 * postValue. Each call posts one NetworkState: Success with the possibly null UserResponse body,
 * Failure with the HTTP code and parsed message for non-2xx replies, or Failure with a null code
 * and a fixed message when the call throws.
 */
package com.raldevex.cmfri.survey.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.raldevex.cmfri.survey.data.model.register.UserResponse
import com.raldevex.cmfri.survey.data.repository.Repository
import com.raldevex.cmfri.survey.utils.NetworkState
import com.raldevex.cmfri.survey.utils.checkRetrofitApiResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

@HiltViewModel
class OtpVerificationViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    private val mRegisterResponse = MutableLiveData<NetworkState<UserResponse?>>()
    val registerResponse: LiveData<NetworkState<UserResponse?>>
        get() = mRegisterResponse

    /**
     * The argument order must match the positional call to repository.register below, and no
     * checks are done on the values here.
     */
    fun registerUser(
        name: String,
        userId: String,
        phoneNo: String,
        deviceType: String,
        pushToken: String,
        deviceName: String,
    ) {
        // Calls are not deduplicated: two taps launch two requests, and observers see both results
        // in the order they finish.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response: Response<UserResponse> =
                    repository.register(name, userId, phoneNo, deviceType, pushToken, deviceName)
                when {
                    response.isSuccessful -> {
                        mRegisterResponse.postValue(
                            NetworkState.Success(response.body())
                        )
                    }
                    else -> {
                        // throwable is null here because no exception occurred, so a non-null
                        // errorCode such as 500 marks an HTTP failure.
                        mRegisterResponse.postValue(
                            NetworkState.Failure(
                                errorCode = response.code(),
                                errorMessage = checkRetrofitApiResponse(response),
                                throwable = null
                            )
                        )
                    }
                }
            } catch (ex: Throwable) {
                // Order matters: IOException is tested first, then IllegalStateException or Gson's
                // JsonParseException for conversion errors, then anything else.
                if (ex is IOException) {
                    mRegisterResponse.postValue(
                        NetworkState.Failure(
                            errorCode = null,
                            errorMessage = "You are not connected to the internet. Make sure your network connection and try again.",
                            throwable = ex
                        )
                    )
                } else if (ex is IllegalStateException || ex is JsonParseException) {
                    // A malformed body that Gson cannot convert lands here and not in the generic
                    // branch.
                    mRegisterResponse.postValue(
                        NetworkState.Failure(
                            errorCode = null,
                            errorMessage = "Conversion Error",
                            throwable = ex
                        )
                    )
                } else {
                    mRegisterResponse.postValue(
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
