/*
 * Keeps one process-wide CommonToolComponent, built from CommonToolDependencies, that serves
 * CommonToolApi plus the bitmap-capture DispatcherHolder. getInstance returns null until
 * getOrCreate has run once.
 */
package com.valvorix.common_tool.di

import com.valvorix.common_tool.share.bitmap_capture.DispatcherHolder

abstract class CommonToolComponent : CommonToolApi {

    abstract val bitmapCapture: DispatcherHolder

    companion object {
        /**
         * Volatile makes a value written inside the lock visible to the unlocked fast-path read.
         */
        @Volatile
        private var instance: CommonToolComponent? = null

        fun getInstance(): CommonToolComponent? = instance

        // Double-checked locking so the component is built only once.
        fun getOrCreate(dependencies: CommonToolDependencies): CommonToolComponent {
            return getInstance() ?: run {
                synchronized(CommonToolComponent::class.java) {
                    if (getInstance() == null) {
                        instance =
                            CommonToolComponentBuilder.builder().setComponent(dependencies).build()
                    }
                    // Any later call's dependencies are ignored, because the first built instance
                    // is returned.
                    getInstance()!!
                }
            }
        }
    }
}
