/*
 * Gson-mapped reply carrying an access token, a message and a status flag; fields absent from the
 * JSON stay null.
 */
package com.raldevex.cmfri.survey.data.model.register

import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("accessToken")
    val accessToken: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Boolean? = null
)
