/*
 * Keeps one settings component for the whole process: getOrCreate builds it from the given
 * dependencies on the first call, and every later call returns that same instance and ignores the
 * dependencies it passes.
 */
package com.valvorix.core.core_settings.di

abstract class SettingsCoreComponent : SettingsComponent {

    companion object {
        /**
         * Volatile so a thread that reads INSTANCE outside the lock sees a fully published
         * component.
         */
        @Volatile
        private var INSTANCE: SettingsCoreComponent? = null

        fun getOrCreate(
            settingsCoreDependencies: SettingsCoreDependencies
        ): SettingsComponent {
            // Double-checked locking so the component is built only once
            if (INSTANCE == null) {
                synchronized(SettingsCoreComponent::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = SettingsCoreComponentBuilder.builder().dependencies(
                            settingsCoreDependencies
                        ).build()
                    }
                }
            }
            return INSTANCE!!
        }

    }
}
