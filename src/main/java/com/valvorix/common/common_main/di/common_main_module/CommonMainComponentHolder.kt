/*
 * Keeps one process-wide main component, built by Dagger from CommonMainDependencies, and declares
 * the inject methods for the club and flagman main fragments, MainActivity and FCMService. Call
 * init or initAndGet before requireInstance; until then, instance is null.
 */
package com.valvorix.common.common_main.di.common_main_module

import com.valvorix.common.common_main.presentation.BaseClubMainFragment
import com.valvorix.common.common_main.presentation.BaseFlagmanMainFragment
import com.valvorix.common.common_main.presentation.screen.MainActivity
import com.valvorix.common.common_main.push.firebase.FCMService

abstract class CommonMainComponentHolder : CommonMainComponent {

    abstract fun injectClubMainFragment(fragment: BaseClubMainFragment)

    abstract fun injectFlagmanMainFragment(fragment: BaseFlagmanMainFragment)

    abstract fun injectMainActivity(fragment: MainActivity)

    abstract fun injectFcmService(fragment: FCMService)

    companion object {
        // Volatile lets the unlocked first check in init see a fully built component once another
        // thread has assigned it.
        @Volatile
        private var INSTANCE: CommonMainComponentHolder? = null

        val instance: CommonMainComponentHolder?
            get() = INSTANCE

        fun requireInstance(): CommonMainComponentHolder {
            return checkNotNull(INSTANCE) { "$javaClass was not initialized!" }
        }

        // Only the first call builds; later calls, even with other dependencies, leave the
        // existing component in place.
        fun init(dependencies: CommonMainDependencies) {
            if (INSTANCE == null) {
                synchronized(CommonMainComponentHolder::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = DaggerCommonMainComponent
                            .builder()
                            .commonMainComponent(dependencies)
                            .build()
                    }
                }
            }
        }

        fun initAndGet(dependencies: CommonMainDependencies): CommonMainComponentHolder {
            init(dependencies)
            return requireInstance()
        }
    }
}
