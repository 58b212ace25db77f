// Stand-in for Firebase (firebase-common's ktx entry point): the Firebase services cannot run here
// (no google-services config, no network). The service getters hang off this object as extensions.
package com.google.firebase.ktx

object Firebase
