/* Stand-in for Firebase analytics (not served here): it records nothing. */
package com.google.firebase.analytics.ktx

import com.google.firebase.ktx.Firebase

object FirebaseAnalytics

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics
