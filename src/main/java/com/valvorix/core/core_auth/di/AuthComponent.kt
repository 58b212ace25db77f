/*
 * Dagger component for the auth feature that builds its graph from AuthModule plus an outside
 * AuthDependencies, exposes AuthApi, and injects four profile auth fragments. One process-wide
 * instance is kept in the companion. initialize must run before any read of INSTANCE. Later
 * initialize calls return the first instance and ignore their dependencies argument.
 */
package com.valvorix.core.core_auth.di

import com.valvorix.core.core_auth.presentation.screen.email_verification.ProfileEmailVerificationFragment
import com.valvorix.core.core_auth.presentation.screen.reset_password.ProfileResetPasswordFragment
import com.valvorix.core.core_auth.presentation.screen.sign_in.ProfileSignInFragment
import com.valvorix.core.core_auth.presentation.screen.sign_up.ProfileSignUpFragment
import dagger.Component

@Component(
    modules = [
        AuthModule::class,
    ],
    dependencies = [
        AuthDependencies::class,
    ],
)
abstract class AuthComponent : AuthApi {

    companion object ComponentHolder {

        @Volatile
        private var instance: AuthComponent? = null

        /**
         * Throws IllegalStateException when read before initialize and never builds the component
         * itself.
         */
        val INSTANCE: AuthComponent
            get() {
                if (instance == null) {
                    throw IllegalStateException("${ComponentHolder.javaClass} was not initialized!")
                }
                return instance as AuthComponent
            }

        // Double-checked locking so the component is built only once
        fun initialize(dependencies: AuthDependencies): AuthComponent {
            if (instance == null) {
                synchronized(AuthComponent::class.java) {
                    // This second check inside the lock stops two threads that both saw null from
                    // each building a component.
                    if (instance == null) {
                        instance = DaggerAuthComponent
                            .builder()
                            .authDependencies(dependencies)
                            .build()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Each inject method fills the injected members of one fragment type from this graph.
     */
    abstract fun injectSignUpFragment(fragment: ProfileSignUpFragment)

    abstract fun injectSignInFragment(fragment: ProfileSignInFragment)

    abstract fun injectResetPasswordFragment(fragment: ProfileResetPasswordFragment)

    abstract fun injectEmailVerificationFragment(fragment: ProfileEmailVerificationFragment)

}
