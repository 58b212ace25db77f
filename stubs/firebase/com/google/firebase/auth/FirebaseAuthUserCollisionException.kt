// Stand-in for Firebase Auth's error for an e-mail that already has an account (see FirebaseAuth).
package com.google.firebase.auth

class FirebaseAuthUserCollisionException(val errorCode: String, message: String) : Exception(message)
