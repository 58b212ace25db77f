/*
 * Hand-wired builder for the user component: build() requires UserDependencies, then Impl serves
 * each interactor from a new UserModule, rebuilding its repository on every read.
 */
package com.valvorix.common.common_bl.user.di

/** Builds the user component from its dependencies through UserModule (no cached instances). */
internal object UserComponentBuilder {

    fun builder() = Builder()

    class Builder internal constructor() {
        private var dependencies: UserDependencies? = null

        fun userDependencies(dependencies: UserDependencies) = apply { this.dependencies = dependencies }

        // Throws IllegalStateException when userDependencies() was never called.
        fun build(): UserComponentHolder = Impl(UserModule(), checkNotNull(dependencies) { "UserDependencies must be set" })
    }

    private class Impl(private val module: UserModule, private val deps: UserDependencies) : UserComponentHolder() {
        /**
         * Called by every getter, so each read of an interactor builds a new repository from the
         * four dependency getters.
         */
        private fun repository() = module.provideUserRepository(
            deps.getResultHandler(), deps.getUserDataLocalSource(), deps.getUserPostSource(), deps.getAppTypeHolder()
        )

        override val getCurrentUserInfoInteractor get() = module.provideUserActionInteractor(repository())
        override val getCurrentUserIdInteractor get() = module.provideUserStateInteractor(repository())
        override val getCurrentUserAuthTokenInteractor get() = module.provideUserInteractor(repository())
        /**
         * Besides its own repository, this interactor receives the UserDataLocalSource directly.
         */
        override fun getAddPremiumForCurrentUserInteractor() =
            module.provideAddPremiumInteractor(repository(), deps.getUserDataLocalSource())
    }
}
