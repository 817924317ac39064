/*
 * Holds the signed-in user's ID, name, phone number and access token together.
 */
package com.raldevex.cmfri.survey.data.model

data class CurrentUser(
    val userID: String,
    val name: String,
    val phoneNumber: String,
    val accessToken: String
)
