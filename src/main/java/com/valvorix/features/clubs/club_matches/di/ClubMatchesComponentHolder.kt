/*
 * Keeps one shared ClubMatchesComponent alive across several init/reset pairs by counting them.
 * The first init builds the component, later inits only raise the count, and get throws
 * IllegalStateException until init has run.
 */
package com.valvorix.features.clubs.club_matches.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

internal object ClubMatchesComponentHolder {
    @Volatile
    private var component: ClubMatchesComponent? = null

    // Number of init() calls not yet balanced by reset(); the component is dropped at zero.
    private val initCount = AtomicInteger()

    fun get(): ClubMatchesComponent =
        checkNotNull(component) {
            "${this.javaClass} was not initialized!"
        }

    @Synchronized
    fun init(dependencies: ClubMatchesDependencies) {
        Logger.log("${ClubMatchesComponentHolder::class.java} init()")
        initCount.incrementAndGet()
        // Dependencies passed after the first call are ignored while a component exists.
        if (component == null) {
            synchronized(ClubMatchesComponentHolder::class.java) {
                if (component == null) {
                    Logger.log("${this.javaClass} initAndGet()")
                    component = ClubMatchesComponent.create(dependencies)
                }
            }
        }
    }

    @Synchronized
    fun reset() {
        Logger.log("${ClubMatchesComponentHolder::class.java} reset()")
        // For example, two inits and then one reset leave the count at 1 and the component kept;
        // the second reset reaches 0 and clears it, so the next get throws.
        if (initCount.decrementAndGet() <= 0) {
            component = null
        }
    }
}
