/*
 * Keeps one shared match table component that is created on the first init() and dropped once
 * every init() has been balanced by a reset(). Callers must call init() before getComponent(),
 * which otherwise throws IllegalStateException.
 */
package com.valvorix.features.match.feature_match_table.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

object FeatureMatchTableComponentHolder {

    @Volatile
    private var component: FeatureMatchTableComponent? = null

    // Number of init() calls not yet balanced by reset(); the component is dropped when it reaches zero
    private val refCount = AtomicInteger()

    fun getComponent(): FeatureMatchTableComponent {
        return component
            ?: error("featureMatchHomeComponent was not initialized!")
    }

    fun init(dependencies: MatchTableDependencies) {
        Logger.log("${this.javaClass} init()")

        // Counting and creating under one lock keeps two concurrent init() calls from building two
        // components; later calls reuse the first component and ignore their own dependencies.
        synchronized(this.javaClass) {
            refCount.incrementAndGet()
            if (component == null) {
                Logger.log("${this.javaClass} initAndGet()")
                component = FeatureMatchTableComponent.create(dependencies)
            }
        }
    }

    fun reset() {
        Logger.log("${this.javaClass} reset()")

        synchronized(this.javaClass) {
            if (refCount.decrementAndGet() <= 0) {
                component = null
            }
        }
    }
}
