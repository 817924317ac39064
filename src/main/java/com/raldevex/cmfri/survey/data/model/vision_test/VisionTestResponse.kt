/*
 * Gson-mapped reply wrapping a list of VisionTest items with a message and a status flag; absent
 * fields stay null.
 */
package com.raldevex.cmfri.survey.data.model.vision_test

import com.google.gson.annotations.SerializedName

data class VisionTestResponse(
    @SerializedName("data")
    val data: List<VisionTest>? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Boolean? = null
)
