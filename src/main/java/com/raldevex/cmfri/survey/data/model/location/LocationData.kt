package com.raldevex.cmfri.survey.data.model.location

/**
 * Location Data model stores the data of location in latitude and longitude
 */
data class LocationData(
    var actualLatitude: Double? = null,
    var actualLongitude: Double? = null,
    var currentLatitude: Double? = null,
    var currentLongitude: Double? = null
)
