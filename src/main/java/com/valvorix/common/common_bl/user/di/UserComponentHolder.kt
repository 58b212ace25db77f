/*
 * Holds one process-wide user component, built on the first create call from that call's
 * dependencies; every later call returns the same instance and ignores its argument.
 */
package com.valvorix.common.common_bl.user.di

abstract class UserComponentHolder : UserComponent {


    companion object {
        @Volatile
        private var INSTANCE: UserComponentHolder? = null

        fun create(dependencies: UserDependencies): UserComponentHolder {
            // Double-checked locking: the volatile read skips the lock once the instance is set,
            // and the inner check stops two racing threads from both building one.
            if (INSTANCE == null) {
                synchronized(UserComponentHolder::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = UserComponentBuilder.builder()
                            .userDependencies(dependencies)
                            .build()
                    }
                }
            }
            return requireNotNull(INSTANCE)
        }
    }
}
