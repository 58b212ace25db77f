package com.valvorix.features.match.feature_match_squad.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shares one squad component between the tab's fragments: every init counts one user and builds the
 * component only when none exists; clear drops it once the last user is gone.
 */
internal object MatchSquadDiHolder {
    @Volatile
    private var component: MatchSquadComponent? = null

    private val refCount = AtomicInteger()

    fun component(): MatchSquadComponent =
        component ?: throw IllegalStateException("matchSquadComponent was not initialized!")

    fun init(dependencies: MatchSquadDependencies) {
        Logger.log("${this.javaClass} init()")
        synchronized(this.javaClass) {
            refCount.incrementAndGet()
            if (component == null) {
                component = DaggerMatchSquadComponent.newBuilder().setDependencies(dependencies).build()
            }
        }
    }

    fun clear() {
        Logger.log("${this.javaClass} clear()")
        synchronized(this.javaClass) {
            if (refCount.decrementAndGet() <= 0) {
                component = null
            }
        }
    }
}
