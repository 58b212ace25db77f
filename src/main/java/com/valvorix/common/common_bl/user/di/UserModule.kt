/*
 * Dagger module that builds the user repository from local, network, result-handling and app-type
 * sources and hands it to the user interactors. Dagger matches providers by return type, so each
 * method's return type, not its name, decides what it supplies. None of the providers is scoped,
 * so every injection point gets fresh interactors and a fresh repository.
 */
package com.valvorix.common.common_bl.user.di

import com.valvorix.common.common_bl.user.data.AddPremiumForCurrentUserInteractorImpl
import com.valvorix.common.common_bl.user.data.GetCurrentUserAuthTokenInteractorImpl
import com.valvorix.common.common_bl.user.data.GetUserIdInteractorImpl
import com.valvorix.common.common_bl.user.data.GetUserInfoInteractorImpl
import com.valvorix.common.common_bl.user.data.UserRepositoryImpl
import com.valvorix.common.common_bl.user.domain.AddPremiumForCurrentUserInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserAuthTokenInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_bl.user.domain.UserRepository
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.UserPostSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import dagger.Module
import dagger.Provides

@Module
class UserModule {

    /**
     * The premium interactor takes the local user source directly as well as the repository.
     */
    @Provides
    fun provideAddPremiumInteractor(
        repository: UserRepository,
        userDataLocalSource: UserDataLocalSource
    ): AddPremiumForCurrentUserInteractor {
        return AddPremiumForCurrentUserInteractorImpl(repository, userDataLocalSource)
    }

    @Provides
    fun provideUserInteractor(repository: UserRepository): GetCurrentUserAuthTokenInteractor {
        return GetCurrentUserAuthTokenInteractorImpl(repository)
    }

    @Provides
    fun provideUserStateInteractor(repository: UserRepository): GetCurrentUserIdInteractor {
        return GetUserIdInteractorImpl(repository)
    }

    @Provides
    fun provideUserActionInteractor(repository: UserRepository): GetCurrentUserInfoInteractor {
        return GetUserInfoInteractorImpl(repository)
    }

    @Provides
    fun provideUserRepository(
        resultHandler: ResultHandler,
        userDataLocalSource: UserDataLocalSource,
        profileNetworkSource: UserPostSource,
        appTypeHolder: AppTypeHolder
    ): UserRepository {
        // Arguments go positionally in the constructor's order, local source first, which differs
        // from this method's parameter order.
        return UserRepositoryImpl(
            userDataLocalSource,
            profileNetworkSource,
            resultHandler,
            appTypeHolder
        )
    }
}
