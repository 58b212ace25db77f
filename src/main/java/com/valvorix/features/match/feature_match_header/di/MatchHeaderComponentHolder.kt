/*
 * Keeps one shared MatchHeaderComponent and counts its users. Each init adds a user and builds the
 * component only when none exists yet. Each reset removes a user and clears the component once the
 * count reaches zero.
 */
package com.valvorix.features.match.feature_match_header.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

object MatchHeaderComponentHolder {

    @Volatile
    private var component: MatchHeaderComponent? = null

    // Number of callers that initialized the component and have not reset it yet.
    private val referenceCount = AtomicInteger()

    /**
     * Throws IllegalStateException if called before the first init or after the last reset.
     */
    fun getComponent(): MatchHeaderComponent {
        checkNotNull(component) { "featureMatchHeaderComponent was not initialized!" }
        return component!!
    }

    fun init(dependencies: MatchHeaderDependencies) {
        Logger.log("${this::class.java} init()")
        synchronized(MatchHeaderComponentHolder::class.java) {
            referenceCount.incrementAndGet()
            if (component == null) {
                Logger.log("$javaClass initAndGet()")
                component = MatchHeaderComponent.create(dependencies)
            }
        }
    }

    fun reset() {
        Logger.log("${this::class.java} reset()")
        synchronized(MatchHeaderComponentHolder::class.java) {
            val count = referenceCount.decrementAndGet()
            // For example, two inits followed by one reset leave the count at 1, so the component
            // is kept; a second reset brings it to 0 and clears it.
            if (count <= 0) {
                component = null
            }
        }
    }
}
