/*
 * Keeps one FeatureContentCoreComponent shared across callers: init counts each call and builds
 * the component only when none exists, get returns it or throws IllegalStateException, and reset
 * clears it once the count falls to zero or below.
 */
package com.valvorix.features.content.feature_content_core.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

object ContentComponentHolder {
    private var component: FeatureContentCoreComponent? = null
    private val initCount = AtomicInteger()

    fun get(): FeatureContentCoreComponent = checkNotNull(component) {
        "${this.javaClass}  was not initialized!"
    }

    fun init(dependencies: ContentFeatureDependencies) {
        Logger.log("${ContentComponentHolder::class.java} init()")
        initCount.incrementAndGet()
        if (component == null) {
            synchronized(ContentComponentHolder::class.java) {
                if (component == null) {
                    Logger.log("${this.javaClass} initAndGet()")
                    component = FeatureContentCoreComponent.create(dependencies)
                }
            }
        }
    }

    fun reset() {
        Logger.log("${ContentComponentHolder::class.java} reset()")
        // Two inits then one reset leave the count at 1, so the component survives.
        if (initCount.decrementAndGet() <= 0) {
            component = null
        }
    }
}
