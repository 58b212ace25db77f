// Stand-in for Firebase Dynamic Links (a service that is shut down): an incoming intent's data URI
// is the link itself; no server is asked.
package com.google.firebase.dynamiclinks.ktx

import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ktx.Firebase

class FirebaseDynamicLinks internal constructor() {
    fun getDynamicLink(intent: Intent?): Task<PendingDynamicLinkData?> =
        Tasks.forResult(intent?.data?.let { PendingDynamicLinkData(it) })

    internal companion object {
        val instance by lazy { FirebaseDynamicLinks() }
    }
}

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.instance
