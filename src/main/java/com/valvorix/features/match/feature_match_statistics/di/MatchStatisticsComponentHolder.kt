/*
 * Keeps one shared MatchStatisticsComponent alive while any user holds it. init counts a user and
 * builds the component on first use, and release removes a user and clears the component when none
 * remain. Both lock on the holder's class, so the count and the component change together.
 */
package com.valvorix.features.match.feature_match_statistics.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

object MatchStatisticsComponentHolder {
    @Volatile
    private var component: MatchStatisticsComponent? = null
    /**
     * Throws unless init has run more often than release, so read the component only between a
     * caller's own init and release.
     */
    val featureMatchStatisticsComponent: MatchStatisticsComponent
        get() {
            return component
                ?: throw IllegalStateException("featureMatchStatisticsComponent was not initialized!")
        }

    // Number of active users; the component is dropped once the last one releases it.
    private val referenceCount: AtomicInteger = AtomicInteger()

    fun init(dependencies: FeatureMatchStatisticsDependencies) {
        Logger.debug("${MatchStatisticsComponentHolder::class.java} init()")
        synchronized(MatchStatisticsComponentHolder::class.java) {
            referenceCount.incrementAndGet()
            if (component == null) {
                Logger.debug("${this.javaClass} initAndGet()")
                // Only the first init's dependencies are used, and later calls reuse the existing
                // component.
                component = MatchStatisticsComponent.create(dependencies)
            }
        }
    }

    fun release() {
        Logger.debug("${MatchStatisticsComponentHolder::class.java} reset()")
        synchronized(MatchStatisticsComponentHolder::class.java) {
            if (referenceCount.decrementAndGet() <= 0) {
                component = null
            }
        }
    }
}
