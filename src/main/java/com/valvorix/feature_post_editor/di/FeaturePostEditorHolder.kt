/*
 * Keeps one post editor component for the whole process, shared by every caller. init increments a
 * counter and builds the component only when none exists, using a double-checked lock. reset
 * decrements the counter and drops the component once it reaches zero. getComponent throws if it
 * runs before any init or after the last reset.
 */
package com.valvorix.feature_post_editor.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

object FeaturePostEditorHolder {
    private var component: FeaturePostEditorComponent? = null

    // Counts init() calls so the component is only dropped after the matching reset() calls
    private val initCount = AtomicInteger()

    /**
     * error throws IllegalStateException, so a missing component fails at the call site instead of
     * returning null.
     */
    fun getComponent() = component ?: error("${this::class.java}  was not initialized!")

    fun init(dependencies: PostEditorDependencies) {
        Logger.log(message = "${this::class.java} init()")
        initCount.incrementAndGet()
        // Once a component exists, later init calls only raise the counter; the dependencies they
        // pass are ignored.
        if (component == null) {
            synchronized(FeaturePostEditorHolder::class.java) {
                if (component == null) {
                    Logger.log(message = "${this::class.java} initAndGet()")
                    component = FeaturePostEditorComponent.create(dependencies)
                }
            }
        }
    }

    fun reset() {
        Logger.log(message = "${this::class.java} reset()")
        if (initCount.decrementAndGet() <= 0) component = null
    }
}
