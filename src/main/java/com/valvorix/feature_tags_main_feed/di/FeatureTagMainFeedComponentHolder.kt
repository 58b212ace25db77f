/*
 * Keeps one shared FeatureTagMainFeedComponent and counts init() calls against reset() calls, so
 * the component lives while any user still holds it. init() must run before getComponent(), which
 * otherwise throws IllegalStateException.
 */
package com.valvorix.feature_tags_main_feed.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

object FeatureTagMainFeedComponentHolder {

    private val initCount: AtomicInteger = AtomicInteger()

    private var component: FeatureTagMainFeedComponent? = null

    fun getComponent(): FeatureTagMainFeedComponent {
        return checkNotNull(component) { "featureSubscriptionsComponent was not initialized!" }
    }

    fun init(dependencies: FeatureTagMainFeedDependencies) {
        Logger.log("${FeatureTagMainFeedComponentHolder::class.java} init()")
        initCount.incrementAndGet()
        // Only the first init() builds the component; later calls only raise the count, and their
        // dependencies are ignored. Example: init, init, reset leaves the count at 1 and keeps the
        // component.
        if (component == null) {
            synchronized(FeatureTagMainFeedComponentHolder::class.java) {
                if (component == null) {
                    Logger.log("${FeatureTagMainFeedComponentHolder.javaClass} initAndGet()")
                    component = FeatureTagMainFeedComponent
                        .create(dependencies)
                }
            }
        }
    }

    fun reset() {
        Logger.log("${FeatureTagMainFeedComponentHolder::class.java} reset()")
        // The component is released only once every init() has been balanced by a reset()
        if (initCount.decrementAndGet() <= 0) component = null
    }
}
