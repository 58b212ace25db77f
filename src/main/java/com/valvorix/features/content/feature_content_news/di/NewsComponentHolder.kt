/*
 * Keeps one shared NewsComponent alive with a reference count. Each init raises the count and
 * builds the component only when none exists. Each reset lowers the count and drops the component
 * once the count reaches zero. getComponent throws IllegalStateException before the first init or
 * after the last reset.
 */
package com.valvorix.features.content.feature_content_news.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

object NewsComponentHolder {

    private var component: NewsComponent? = null
    private val initCount = AtomicInteger()

    fun getComponent(): NewsComponent = component ?: error("$javaClass was not initialized!")

    fun init(dependencies: NewsDependencies) {
        Logger.log("${NewsComponentHolder::class.java} init()")
        // The count goes up even when a component already exists; the dependencies passed on such
        // calls go unused.
        initCount.incrementAndGet()
        if (component == null) {
            synchronized(NewsComponentHolder::class.java) {
                if (component == null) {
                    Logger.log("$javaClass initAndGet()")
                    component = NewsComponent.create(dependencies)
                }
            }
        }
    }

    fun reset() {
        Logger.log("${NewsComponentHolder::class.java} reset()")
        // Example: after two inits, one reset leaves the count at 1 and keeps the component, and
        // the second reset clears it.
        if (initCount.decrementAndGet() <= 0) {
            component = null
        }
    }
}
