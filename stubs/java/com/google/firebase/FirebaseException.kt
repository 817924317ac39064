// Stand-in for Firebase's base exception (Firebase, a sign-in and analytics service, can't be had here).
package com.google.firebase

open class FirebaseException(message: String) : Exception(message)
