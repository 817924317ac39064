/*
 * Collects fixed user-facing error texts as compile-time constants, so screens and tests compare
 * against the same strings.
 */
package com.raldevex.cmfri.survey.utils

object AppErrors {
    const val ACCESS_TOKEN = "Couldn't get the access token. Login failed"
    const val CAMERA_INIT_ERROR = "Couldn't start the camera"
    const val CAMERA_CAPTURE_ERROR = "Couldn't capture the photo, Please try again!"
    const val CROP_FAILED = "Couldn't crop the photo, Please try again!"
}
