/*
 * Keeps one shared TagMatchesComponent and counts init calls. init builds the component only when
 * none exists, reset clears it when the count falls to zero, and getComponent throws until init
 * has run.
 */
package com.valvorix.features.tags.feature_tag_matches.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

internal object TagMatchesComponentHolder {
    private val initCount = AtomicInteger()
    /**
     * Volatile lets getComponent read without the lock and still see a component that init set
     * inside it.
     */
    @Volatile
    private var component: TagMatchesComponent? = null

    fun getComponent(): TagMatchesComponent = component
        ?: throw IllegalStateException("${TagMatchesComponentHolder::class.java} was not initialized!")

    fun init(dependencies: TagMatchesDependencies) {
        Logger.log("${TagMatchesComponentHolder::class.java} init()")
        // The count and the component change together under the lock so that two first calls at
        // the same time create only one component.
        synchronized(TagMatchesComponentHolder::class.java) {
            initCount.incrementAndGet()
            if (component == null) {
                Logger.log("${TagMatchesComponentHolder::class.java} initAndGet()")
                component = TagMatchesComponent.create(dependencies)
            }
        }
    }

    fun reset() {
        Logger.log("${TagMatchesComponentHolder::class.java} reset()")
        synchronized(TagMatchesComponentHolder::class.java) {
            // Example: after two inits, the first reset leaves a count of 1 and keeps the
            // component, and the second reset reaches 0 and clears it.
            initCount.decrementAndGet().takeIf { it <= 0 }?.also { component = null }
        }
    }
}
