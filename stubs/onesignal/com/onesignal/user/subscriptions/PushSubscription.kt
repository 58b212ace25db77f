// Stand-in for OneSignal's push subscription (see com.onesignal.OneSignal): the id is made on the
// device when the SDK starts, and observers hear of that change.
package com.onesignal.user.subscriptions

import java.util.UUID

class PushSubscriptionState(val id: String)

class PushSubscriptionChangedState(val previous: PushSubscriptionState, val current: PushSubscriptionState)

fun interface IPushSubscriptionObserver {
    fun onPushSubscriptionChange(state: PushSubscriptionChangedState)
}

class IPushSubscription internal constructor() {
    private val observers = mutableListOf<IPushSubscriptionObserver>()

    @Volatile
    var id: String = ""
        private set

    fun addObserver(observer: IPushSubscriptionObserver) {
        synchronized(observers) { observers += observer }
    }

    internal fun subscribe() {
        if (id.isNotEmpty()) return
        val previous = PushSubscriptionState(id)
        id = UUID.randomUUID().toString()
        val change = PushSubscriptionChangedState(previous, PushSubscriptionState(id))
        synchronized(observers) { observers.toList() }.forEach { it.onPushSubscriptionChange(change) }
    }
}
