/*
 * Dagger component for the transfers feature, built from TransfersDependencies and TransfersModule
 * and kept as one process-wide instance behind double-checked locking.
 */
package com.valvorix.common.common_bl.transfers.di

import dagger.Component

@Component(
    dependencies = [TransfersDependencies::class],
    modules = [TransfersModule::class],
)
abstract class TransfersComponent : TransfersApi {

    companion object {

        @Volatile
        private var instance: TransfersComponent? = null

        /**
         * The first call builds the component; later calls return that same instance, and the
         * dependencies passed to them are not used.
         */
        fun create(dependencies: TransfersDependencies): TransfersComponent {
            if (instance == null) {
                synchronized(TransfersComponent::class.java) {
                    if (instance == null) {
                        instance = DaggerTransfersComponent
                            .builder()
                            .transfersDependencies(dependencies)
                            .build()
                    }
                }
            }
            return instance ?: throw IllegalArgumentException("Required value was null.")
        }
    }
}
