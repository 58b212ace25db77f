package com.valvorix.features.match.feature_match_home.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

object FeatureMatchHomeComponentHolder {

    private val referenceCount = AtomicInteger()
    @Volatile
    private var component: FeatureMatchHomeComponent? = null

    fun getComponent(): FeatureMatchHomeComponent {
        return component ?: throw IllegalStateException("featureMatchHomeComponent was not initialized!")
    }

    fun initialize(dependencies: MatchHomeDependencies) {
        Logger.log("${FeatureMatchHomeComponentHolder::class.java} init()")
        // Counted on every call, even when a component already exists, so each initialize() needs
        // its own reset().
        synchronized(FeatureMatchHomeComponentHolder::class.java) {
            referenceCount.incrementAndGet()
            // Checked under the lock so a caller that waited keeps the component the first caller
            // built.
            if (component == null) {
                Logger.log("$javaClass initAndGet()")
                component = FeatureMatchHomeComponent.create(dependencies)
            }
        }
    }

    // The component is dropped only after every initialize() call has been balanced by a reset().
    fun reset() {
        Logger.log("${FeatureMatchHomeComponentHolder::class.java} reset()")
        synchronized(FeatureMatchHomeComponentHolder::class.java) {
            if (referenceCount.decrementAndGet() <= 0) component = null
        }
    }
}
