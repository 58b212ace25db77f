/*
 * Keeps one shared FeatureCommentsComponent for all callers, counting init and reset calls so the
 * component lives while at least one caller still holds it.
 */
package com.valvorix.features.feature_comments.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

object FeatureCommentsHolder {

    private var component: FeatureCommentsComponent? = null

    // Counts init() calls; the component is dropped once every caller has reset it.
    private val initCount = AtomicInteger()

    internal fun getComponent(): FeatureCommentsComponent =
        component ?: error("featureCommentsComponent was not initialized!")

    fun init(dependencies: FeatureCommentsDependencies) {
        Logger.log("${this::class.java} init()")
        initCount.incrementAndGet()
        // Checked again inside the lock so two threads racing through init create only one
        // component; later init calls keep the existing component and leave their dependencies
        // unused.
        if (component == null) {
            synchronized(this::class.java) {
                if (component == null) {
                    Logger.log("${this::class.java} initAndGet()")
                    component = FeatureCommentsComponent.create(dependencies)
                }
            }
        }
    }

    fun reset() {
        Logger.log("${this::class.java} reset()")
        // Example: two init calls then one reset leave the count at 1 and keep the component; a
        // second reset brings it to 0 and clears it, so getComponent throws until init runs again.
        if (initCount.decrementAndGet() <= 0) component = null
    }
}
