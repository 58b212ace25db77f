// Stand-in for Firebase Crashlytics: keeps recorded exceptions and log lines in memory instead of
// sending crash reports.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    val exceptions = mutableListOf<Throwable>()
    val logs = mutableListOf<String>()

    fun recordException(throwable: Throwable) {
        synchronized(exceptions) { exceptions.add(throwable) }
    }

    fun log(message: String) {
        synchronized(logs) { logs.add(message) }
    }

    companion object {
        private val shared by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = shared
    }
}
