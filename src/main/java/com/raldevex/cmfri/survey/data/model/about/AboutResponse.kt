/*
 * Gson-mapped API reply holding a data string, a message and a status flag, each null when absent.
 */
package com.raldevex.cmfri.survey.data.model.about

import com.google.gson.annotations.SerializedName

data class AboutResponse (
    @SerializedName("data")
    val data: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Boolean? = null
)
