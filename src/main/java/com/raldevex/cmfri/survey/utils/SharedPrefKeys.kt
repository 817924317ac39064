/*
 * Holds the preference file name and the keys that UserManager uses.
 */
package com.raldevex.cmfri.survey.utils

object SharedPrefKeys {
    const val UserData = "user_data"
    const val BearerToken = "token"
    const val HasDoneVisionTest = "vision_test"
    const val PrefName = "TurbAqua"
}
