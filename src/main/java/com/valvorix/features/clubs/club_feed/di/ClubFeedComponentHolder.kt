/*
 * Keeps one shared ClubFeedComponent alive while at least one caller holds it, counting init calls
 * against reset calls. Only the first init builds the component; later calls raise the count and
 * ignore their dependencies.
 */
package com.valvorix.features.clubs.club_feed.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

internal object ClubFeedComponentHolder {
    // Number of init() calls not yet matched by reset(); the component is dropped when it reaches zero.
    private val referenceCount = AtomicInteger()
    @Volatile
    private var component: ClubFeedComponent? = null

    fun init(dependencies: ClubFeedDependencies) {
        Logger.log("${ClubFeedComponentHolder::class.java} init()")
        // The count and the null check share one lock, so two concurrent first callers cannot both
        // build a component.
        synchronized(ClubFeedComponentHolder::class.java) {
            referenceCount.incrementAndGet()
            if (component == null) {
                Logger.log("${ClubFeedComponentHolder::class.java} initAndGet()")
                component = ClubFeedComponent.create(dependencies)
            }
        }
    }

    fun reset() {
        Logger.log("${ClubFeedComponentHolder::class.java} reset()")
        synchronized(ClubFeedComponentHolder::class.java) {
            if (referenceCount.decrementAndGet() <= 0) {
                component = null
            }
        }
    }

    /**
     * Throws IllegalStateException if read before init or after the last matching reset.
     */
    val clubFeedComponent: ClubFeedComponent
        get() = component ?: error("clubFeedComponent was not initialized!")
}
