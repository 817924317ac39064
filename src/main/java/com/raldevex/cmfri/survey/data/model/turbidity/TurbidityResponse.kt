/*
 * Gson-mapped reply holding a message and a status flag; fields absent from the JSON stay null.
 */
package com.raldevex.cmfri.survey.data.model.turbidity

import com.google.gson.annotations.SerializedName

data class TurbidityResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Boolean? = null
)
