/*
 * Shares one broadcast component among its users through a reference count. Each init adds a user
 * and creates the component on the first one. Each reset removes a user and drops the component
 * once the count reaches zero. Both steps lock on the holder's class.
 */
package com.valvorix.features.match.feature_match_broadcast.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

object FeatureMatchBroadcastHolder {

    /**
     * Volatile so that the getter, which reads without the lock, sees the latest value written by
     * init or reset.
     */
    @Volatile
    private var component: FeatureMatchBroadcastComponent? = null

    private val refCount = AtomicInteger()

    /**
     * Throws if read before the first init or after the reset that brings the count to zero or
     * below.
     */
    val featureMatchHomeComponent: FeatureMatchBroadcastComponent
        get() = component
            ?: throw IllegalStateException("featureMatchHomeComponent was not initialized!")

    fun init(dependencies: MatchBroadcastDependencies) {
        Logger.log("${FeatureMatchBroadcastHolder::class.java} init()")
        synchronized(FeatureMatchBroadcastHolder::class.java) {
            refCount.incrementAndGet()
            // Checked inside the lock so that two first inits racing each other create
            // only one component.
            if (component == null) {
                Logger.log("${this::class.java} initAndGet()")
                component = FeatureMatchBroadcastComponent.create(dependencies)
            }
        }

    }

    fun reset() {
        Logger.log("${FeatureMatchBroadcastHolder::class.java} reset()")
        synchronized(FeatureMatchBroadcastHolder::class.java) {
            // Calls must pair with init: after two inits and one reset the count is 1 and the
            // component stays, while a reset with no init leaves the count at -1.
            if (refCount.decrementAndGet() <= 0) {
                component = null
            }
        }
    }
}
