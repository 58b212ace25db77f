/*
 * Holds one shared TagStatisticsComponent with a reference count. Each init raises the count and
 * builds the component only if none exists. Each reset lowers the count and drops the component
 * once the count reaches zero or below. Callers are expected to pair every init with a reset, and
 * getComponent throws until init has run.
 */
package com.valvorix.features.tags.feature_tag_statistics.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

internal object TagStatisticsComponentHolder {
    private var component: TagStatisticsComponent? = null
    private val initCount = AtomicInteger()

    fun getComponent(): TagStatisticsComponent {
        return component ?: throw IllegalStateException("${this.javaClass} was not initialized!")
    }

    @Synchronized
    fun init(dependencies: TagStatisticsDependencies) {
        Logger.log("${TagStatisticsComponentHolder::class.java} init()")

        initCount.incrementAndGet()
        // If a component already exists, the dependencies passed to this call are not used, and
        // the first caller's graph stays in place.
        if (component == null) {
            synchronized(TagStatisticsComponentHolder::class.java) {
                if (component == null) {
                    Logger.log("${this.javaClass} initAndGet()")
                    component = TagStatisticsComponent.create(dependencies)
                }
            }
        }
    }

    @Synchronized
    fun reset() {
        Logger.log("${TagStatisticsComponentHolder::class.java} reset()")
        if (initCount.decrementAndGet() <= 0) {
            component = null
        }
    }


}
