/*
 * Turns a Retrofit response's HTTP status code into a message for the user. Only a 422 reads the
 * server's own "message" field from the error body.
 */
package com.raldevex.cmfri.survey.utils

import org.json.JSONObject

import retrofit2.Response

fun checkRetrofitApiResponse(response: Response<*>): String {
    return when (response.code()) {
        401 -> "Unauthorized!"
        408 -> "Request Timed Out"

        // A missing error body, non-JSON text or a missing message key throws here, so the fixed
        // fallback text is returned.
        422 -> try {
            JSONObject(response.errorBody()?.byteStream()?.bufferedReader().use {
                it?.readText()
            })["message"].toString()
        } catch (e: Exception) {
            "Invalid Credentials"
        }

        500 -> "Internal Server Error"
        403 -> "Forbidden!"
        404 -> "Not Found"
        502 -> "Bad Gateway!"
        503 -> "Service Unavailable!"
        504 -> "Gateway Timeout"
        else -> "Something went wrong, Please try again!"
    }
}
