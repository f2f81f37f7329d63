/* Stand-in for Firebase's entry point (not served here): analytics does nothing. */
package com.google.firebase.ktx

object Firebase
