/*
 * Holds one FeatureTournamentsMainComponent per process along with a count of init calls. Each
 * init adds one and builds the component only when none is held. Each reset subtracts one and
 * drops the component once the count is zero or below. getComponent throws
 * IllegalArgumentException while no component is held.
 */
package com.valvorix.features.feature_tournaments.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

object FeatureTournamentsMainComponentHolder {
    private var component: FeatureTournamentsMainComponent? = null
    private val referenceCount = AtomicInteger(0)

    fun getComponent(): FeatureTournamentsMainComponent {
        return component ?: throw IllegalArgumentException(
            "featureTournamentsMainComponentHolder was not initialized!"
        )
    }

    fun init(dependencies: TournamentsMainDependencies) {
        Logger.log(FeatureTournamentsMainComponentHolder::class.java.toString() + " init()")
        referenceCount.incrementAndGet()
        // The second null check inside the lock lets only one of two threads that both saw null
        // build a component.
        component ?: synchronized(FeatureTournamentsMainComponentHolder::class.java) {
            component ?: initAndGet(dependencies).also { component = it }
        }
    }

    fun reset() {
        Logger.log(FeatureTournamentsMainComponentHolder::class.java.toString() + " reset()")
        // After two inits the count is 2: the first reset leaves 1 and keeps the component, and
        // the second reaches 0 and clears it.
        if (referenceCount.decrementAndGet() <= 0) {
            component = null
        }
    }

    private fun initAndGet(dependencies: TournamentsMainDependencies): FeatureTournamentsMainComponent {
        Logger.log("$javaClass initAndGet()")
        return FeatureTournamentsMainComponent.create(dependencies)
    }
}
