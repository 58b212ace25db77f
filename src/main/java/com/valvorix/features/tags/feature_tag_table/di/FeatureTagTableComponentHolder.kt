/*
 * Holds one shared FeatureTagTableComponent: init counts callers and builds the component only
 * once, featureTableComponent throws until that happens, and reset clears it only after the last
 * caller has left.
 */
package com.valvorix.features.tags.feature_tag_table.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

object FeatureTagTableComponentHolder {
    private var component: FeatureTagTableComponent? = null

    val featureTableComponent: FeatureTagTableComponent
        get() {
            if (component == null) {
                throw IllegalStateException("featureSubscriptionsComponent was not initialized!")
            }
            return component!!
        }

    private var initCount = AtomicInteger()

    fun init(dependencies: TableDependencies) {
        Logger.debug("${FeatureTagTableComponentHolder::class.java} init()")
        initCount.incrementAndGet()
        if (component == null) synchronized(FeatureTagTableComponentHolder::class.java) {
            if (component == null) initAndGet(dependencies)
        }
    }

    private fun initAndGet(dependencies: TableDependencies) {
        Logger.debug("${FeatureTagTableComponentHolder::class.java} initAndGet()")
        component = FeatureTagTableComponent.create(dependencies)
    }

    fun reset() {
        Logger.debug("${FeatureTagTableComponentHolder::class.java} reset()")
        // The count must fall to zero before the component is dropped: two init calls followed by
        // one reset leave the count at 1 and keep it, and a second reset brings it to 0 and clears
        // it.
        if (initCount.decrementAndGet() <= 0) {
            component = null
        }
    }
}
