package com.raldevex.cmfri.survey.data.model.vision_test

import com.google.gson.annotations.SerializedName

/**
 * One test item: the image's URL and the word the user must read from it.
 */
data class VisionTest(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("word")
    val word: String? = null
)
