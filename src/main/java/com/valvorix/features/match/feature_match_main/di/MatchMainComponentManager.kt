/*
 * Shares one MatchMainComponent by counting users: every init increments the count but builds the
 * component only when none exists. Every reset decrements it and drops the component once the
 * count is zero or below. getComponent throws until init has run.
 */
package com.valvorix.features.match.feature_match_main.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

// Reference-counted holder of the feature component.
internal object MatchMainComponentManager {
    @Volatile
    private var component: MatchMainComponent? = null

    private val referenceCount = AtomicInteger()

    fun getComponent(): MatchMainComponent {
        val component = component ?: throw IllegalStateException("featureMatchMainComponent was not initialized!")
        return component
    }

    fun init(dependencies: MatchMainComponentDependencies) {
        Logger.log("${MatchMainComponentManager::class.java.toString()} init()")
        synchronized(MatchMainComponentManager::class.java) {
            referenceCount.incrementAndGet()
            // The null check inside the lock stops two threads from each building a component.
            if (component == null) {
                Logger.log("${this.javaClass.toString()} initAndGet()")
                component = MatchMainComponent.create(dependencies)
            }
        }
    }

    fun reset() {
        Logger.log("${MatchMainComponentManager::class.java.toString()} reset()")
        // Example: two callers init (count 2); the first reset leaves 1 and keeps the component,
        // the second reaches 0 and clears it.
        synchronized(MatchMainComponentManager::class.java) {
            if (referenceCount.decrementAndGet() <= 0) {
                component = null
            }
        }
    }
}
