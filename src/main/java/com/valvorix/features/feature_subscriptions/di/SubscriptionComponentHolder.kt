/*
 * Keeps one shared SubscriptionComponent whose lifetime is counted by init and reset calls. The
 * first init builds the component with its dependencies, and later init calls only raise the
 * counter. reset lowers the counter and drops the component once it reaches zero. getComponent
 * throws IllegalStateException if it is called before init or after the last reset.
 */
package com.valvorix.features.feature_subscriptions.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

object SubscriptionComponentHolder {

    private val initCount = AtomicInteger()

    private var component: SubscriptionComponent? = null

    fun getComponent(): SubscriptionComponent {
        return checkNotNull(component) {
            "${javaClass}  was not initialized!"
        }
    }

    fun init(
        subscriptionDependencies: SubscriptionDependencies
    ) {
        Logger.log("${SubscriptionComponentHolder::class.java} init()")
        // The count rises even when the component already exists, so every init needs a matching
        // reset to keep the component alive for the right span.
        initCount.incrementAndGet()
        if (component == null) {
            synchronized(SubscriptionComponentHolder::class.java) {
                // Checked again under the lock so that two threads that both saw null build only
                // one component. The dependencies passed by the thread that loses are ignored.
                if (component == null) {
                    Logger.log("${javaClass} initAndGet()")
                    component = SubscriptionComponent.create(
                        subscriptionDependencies = subscriptionDependencies
                    )
                }
            }
        }
    }

    fun reset() {
        Logger.log("${SubscriptionComponentHolder::class.java} reset()")
        // Example: init, init, then reset leaves the count at 1 and keeps the component; a second
        // reset brings it to 0 and clears it, and the next init builds a fresh one.
        if (initCount.decrementAndGet() <= 0) {
            component = null
        }
    }
}
