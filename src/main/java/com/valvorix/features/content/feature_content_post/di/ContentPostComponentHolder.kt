/*
 * Holds one ContentPostComponent shared by all callers. It is created on the first initAndGet and
 * dropped once the number of reset calls catches up with the number of initAndGet calls.
 * getComponent throws IllegalStateException unless initAndGet has run since the last drop.
 */
package com.valvorix.features.content.feature_content_post.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

internal object ContentPostComponentHolder {
    private var component: ContentPostComponent? = null

    // Number of active holders of the component; it is dropped once the last one resets
    private val referenceCount = AtomicInteger()

    fun getComponent(): ContentPostComponent = component ?: throw IllegalStateException("ContentPostComponent was not initialized!")

    fun initAndGet(dependencies: PostDependencies) {
        Logger.log("${this::class.java} init()")
        referenceCount.incrementAndGet()
        // The check is repeated inside the lock so that two threads racing here build only one
        // component. Any dependencies passed after the component exists are ignored.
        if (component == null) {
            synchronized(ContentPostComponentHolder::class.java) {
                if (component == null) {
                    Logger.log("${this::class.java} initAndGet()")
                    component = ContentPostComponent.create(dependencies)
                }
            }
        }
    }

    fun reset() {
        Logger.log("${this::class.java} reset()")
        // Example: two initAndGet calls and then one reset leave the count at 1, so the component
        // is kept. A second reset brings the count to 0 and clears it.
        if (referenceCount.decrementAndGet() <= 0) {
            component = null
        }
    }
}
