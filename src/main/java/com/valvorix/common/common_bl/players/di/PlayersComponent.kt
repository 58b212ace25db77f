/*
 * Dagger component for the players feature. It is built from PlayersDependencies, exposed as
 * PlayersApi, and kept as one lazily created instance per process.
 */
package com.valvorix.common.common_bl.players.di

import dagger.Component
import javax.inject.Singleton

@Component(dependencies = [PlayersDependencies::class])
@Singleton
abstract class PlayersComponent : PlayersApi {
    companion object {
        /**
         * Volatile, so a thread that skips the lock on the first null check still sees a fully
         * built instance.
         */
        @Volatile private var instance: PlayersComponent? = null

        /**
         * Once an instance exists, later calls ignore their dependencies argument and return the
         * first component.
         */
        fun getOrCreate(dependencies: PlayersDependencies): PlayersComponent {
            if (instance == null) {
                synchronized(PlayersComponent::class.java) {
                    if (instance == null) {
                        instance = PlayersComponentBuilder.builder()
                            .dependencies(dependencies)
                            .build()
                    }
                }
            }
            return requireNotNull(instance)
        }
    }
}
