/*
 * Pairs an actual latitude with a current latitude, both non-null.
 */
package com.raldevex.cmfri.survey.data.model.location

data class LatitudeOnly(
    val actualLatitude: Double,
    val currentLatitude: Double
)
