/*
 * Represents a call's outcome as Success holding the value, or Failure with code, message and
 * cause.
 */
package com.raldevex.cmfri.survey.utils

sealed class NetworkState<out T> {
    data class Success<out T>(val value: T) : NetworkState<T>()
    data class Failure(
        val errorCode: Int?,
        val errorMessage: String = "Something went wrong, Please try again!",
        val throwable: Throwable?
    ) : NetworkState<Nothing>()
}
