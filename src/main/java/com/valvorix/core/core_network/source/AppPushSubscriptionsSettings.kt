package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.app.AppType

/** The app's push subscription settings, handed in by the app module. */
interface AppPushSubscriptionsSettings {
    /** The team tag ids this app subscribes its pushes to. */
    fun getAppTypes(): List<String>

    fun isPushEnabled(): Boolean

    fun getHiddenAppTypes(): List<AppType>
}
