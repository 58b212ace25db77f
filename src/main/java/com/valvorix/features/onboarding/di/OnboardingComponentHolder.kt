/*
 * Keeps one shared OnboardingComponent for the process and counts init calls against release
 * calls. The component is dropped only when that count falls to zero. init must run before
 * getComponent, which throws if no component exists. Both the build and the reset happen under the
 * same class lock.
 */
package com.valvorix.features.onboarding.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

object OnboardingComponentHolder {
    @Volatile
    private var component: OnboardingComponent? = null
    /**
     * Counts init calls, not builds. Every init increments it, even when a component already
     * exists.
     */
    private val initCount = AtomicInteger()

    fun init(dependencies: OnboardingDependencies) {
        Logger.log("${OnboardingComponentHolder::class.java} init()")
        synchronized(OnboardingComponentHolder::class.java) {
            initCount.incrementAndGet()
            // Checked under the lock, so two racing threads cannot both build a component.
            if (component == null) {
                Logger.log("${OnboardingComponentHolder::class.java} initAndGet()")
                component = OnboardingComponent.create(dependencies)
            }
        }
    }

    fun getComponent(): OnboardingComponent =
        component ?: throw IllegalStateException("${OnboardingComponentHolder::class.java}  was not initialized!")

    fun release() {
        Logger.log("${OnboardingComponentHolder::class.java} reset()")
        synchronized(OnboardingComponentHolder::class.java) {
            // Example: two inits and one release leave the count at 1 and keep the component. A
            // second release brings it to 0 and clears it, so the next init builds a new one.
            if (initCount.decrementAndGet() <= 0) {
                component = null
            }
        }
    }
}
