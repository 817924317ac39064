package com.raldevex.cmfri.survey.data.model.turbidity

import java.io.File

/**
 * One survey as Repository.saveTurbidity uploads it: each text value becomes its own part.
 */
data class TurbidityBody(
    val boatLevel: String,
    val seaLevel: String,
    val secchiDepth: String,
    val waterColor: String,
    val temperature: String,
    val empId: String,
    val latitude: String,
    val longitude: String,
    val isRaining: String,
    val isWind: String,
    val isBottomVisible: String,
    val isTrainedPerson: String,
    val comments: String,
    val digitalFuColorCode: String,
    val image: File
)
