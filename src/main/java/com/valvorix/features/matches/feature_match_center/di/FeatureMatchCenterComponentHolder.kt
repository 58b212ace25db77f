/*
 * Keeps one FeatureMatchCenterComponent per process under reference counting: init builds the
 * component only when none exists, and reset clears it once the count falls to zero or below.
 * getComponent throws until init has run. Both mutations lock the holder's class object, while the
 * volatile field lets getComponent read without locking.
 */
package com.valvorix.features.matches.feature_match_center.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

internal object FeatureMatchCenterComponentHolder {
    @Volatile
    private var component: FeatureMatchCenterComponent? = null

    // Counts init() calls; the component is dropped once every caller has reset it.
    private val initCount = AtomicInteger(0)

    fun getComponent(): FeatureMatchCenterComponent {
        if (component != null) {
            return component!!
        } else {
            throw IllegalStateException("${FeatureMatchCenterComponentHolder.javaClass}  was not initialized!")
        }
    }

    fun init(dependencies: FeatureMatchCenterDependencies) {
        Logger.log("${FeatureMatchCenterComponentHolder::class.java} init()")
        synchronized(FeatureMatchCenterComponentHolder::class.java) {
            initCount.incrementAndGet()
            // Later init calls reuse the first component and ignore the dependencies they pass.
            if (component == null) {
                Logger.log("${this.javaClass} initAndGet()")
                component = FeatureMatchCenterComponent.create(dependencies)
            }
        }
    }

    fun reset() {
        Logger.log("${FeatureMatchCenterComponentHolder::class.java} reset()")
        synchronized(FeatureMatchCenterComponentHolder::class.java) {
            if (initCount.decrementAndGet() <= 0) {
                component = null
            }
        }
    }
}
