// Stand-in for Firebase's Kotlin entry point (com.google.firebase.ktx.Firebase), which no registry
// serves: the object that the analytics extension hangs on.
package com.google.firebase.ktx

object Firebase
