/*
 * Pairs an actual longitude with a current longitude, both non-null.
 */
package com.raldevex.cmfri.survey.data.model.location

data class LongitudeOnly(
    val actualLongitude: Double,
    val currentLongitude: Double
)
