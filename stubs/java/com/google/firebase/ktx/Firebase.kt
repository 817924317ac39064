// Stand-in for Firebase's Kotlin entry point, which can't be had here: the receiver of `Firebase.analytics`.
package com.google.firebase.ktx

object Firebase
