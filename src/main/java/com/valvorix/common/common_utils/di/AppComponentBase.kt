/*
 * Keeps one process-wide component built by DaggerAppComponent; getOrCreate builds it on the first
 * call, later calls ignore their dependencies, and getInstance returns null until then.
 */
package com.valvorix.common.common_utils.di

abstract class AppComponentBase : AppComponent {

    companion object ComponentRegistry {
        @Volatile
        private var instance: AppComponentBase? = null

        fun getInstance(): AppComponentBase? = instance

        // Double-checked locking so the component is built only once
        fun getOrCreate(dependencies: AppDependencies): AppComponentBase {
            if (instance == null) {
                synchronized(AppComponentBase::class.java) {
                    if (instance == null) {
                        instance = DaggerAppComponent.builder()
                            .setDependencies(dependencies)
                            .build()
                    }
                }
            }
            return instance!!
        }
    }
}
