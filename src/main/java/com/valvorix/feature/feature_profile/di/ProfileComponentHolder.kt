package com.valvorix.feature.feature_profile.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

/** The profile screens share one component while any of them is attached. */
object ProfileComponentHolder {
    private var component: ProfileComponent? = null
    private val initCount = AtomicInteger()

    /** Every call counts as one user; only the first builds the component. */
    fun init(dependencies: ProfileDependencies) {
        Logger.log("${ProfileComponentHolder::class.java} init()")
        initCount.incrementAndGet()
        if (component == null) {
            synchronized(ProfileComponentHolder::class.java) {
                if (component == null) {
                    component = ProfileComponent.create(dependencies)
                }
            }
        }
    }

    fun getComponent(): ProfileComponent =
        component ?: throw IllegalStateException("${ProfileComponentHolder::class.java} was not initialized!")

    /** The component is dropped when every init() has its release(). */
    fun release() {
        Logger.log("${ProfileComponentHolder::class.java} release()")
        if (initCount.decrementAndGet() <= 0) {
            component = null
        }
    }
}
