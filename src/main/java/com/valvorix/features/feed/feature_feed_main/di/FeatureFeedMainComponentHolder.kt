/*
 * Keeps one FeatureFeedMainComponent shared by all callers and tracks them with a reference count.
 * Each init() adds one and each reset() removes one. The component is built on the first init(),
 * reused after that, and dropped once the count reaches zero. getComponent() throws until init()
 * has run.
 */
package com.valvorix.features.feed.feature_feed_main.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

object FeatureFeedMainComponentHolder {

    @Volatile
    private var component: FeatureFeedMainComponent? = null

    private val referenceCount = AtomicInteger()

    @Synchronized
    fun init(dependencies: FeatureFeedMainDependencies) {
        Logger.log("${this.javaClass} init()")
        referenceCount.incrementAndGet()
        // While a component exists, the dependencies passed to later init() calls are ignored.
        if (component == null) {
            synchronized(FeatureFeedMainComponentHolder::class.java) {
                if (component == null) {
                    Logger.log("${this.javaClass} initAndGet()")
                    component = FeatureFeedMainComponent.create(dependencies)
                }
            }
        }
    }

    fun getComponent(): FeatureFeedMainComponent =
        checkNotNull(component) {
            "$javaClass was not initialized!"
        }

    @Synchronized
    fun reset() {
        Logger.log("${this.javaClass} reset()")
        if (referenceCount.decrementAndGet() <= 0) {
            component = null
        }
    }
}
