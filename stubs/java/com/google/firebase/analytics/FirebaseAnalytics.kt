// Stand-in for Firebase Analytics, which can't be had here; the real one collects app events.
// This one only records in the log that analytics started.
package com.google.firebase.analytics

import android.util.Log

class FirebaseAnalytics internal constructor() {
    init {
        Log.i("FirebaseStandIn", "analytics started")
    }
}
