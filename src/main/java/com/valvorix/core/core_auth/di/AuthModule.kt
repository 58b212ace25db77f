/*
 * Dagger module that binds the auth feature's interfaces to concrete implementations and builds
 * the screen state reducers. Providers that need outside objects take them as parameters, and
 * Dagger resolves these from the component's dependencies or other provides methods. Examples are
 * Context, dispatchers, ResultHandler, UserListSource, the analytics tracker, local user data and
 * subscription interactors. AuthRepository, for instance, is built here and then fed into both
 * interactor providers. No provider or component is scoped, so every injection point gets a newly
 * constructed object.
 */
package com.valvorix.core.core_auth.di

import android.content.Context
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.coroutines.MainDispatchers
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionProfileIdInteractor
import com.valvorix.common.common_bl.user.domain.AddPremiumForCurrentUserInteractor
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_auth.data.facebook.FacebookAuthServicesImpl
import com.valvorix.core.core_auth.data.facebook.FacebookAuthSource
import com.valvorix.core.core_auth.data.firebase.FirebaseAuthServicesImpl
import com.valvorix.core.core_auth.data.firebase.FirebaseAuthSource
import com.valvorix.core.core_auth.data.repository.auth.AuthRepositoryImpl
import com.valvorix.core.core_auth.domain.interactor.analytics.AnalyticsInteractorImpl
import com.valvorix.core.core_auth.domain.interactor.analytics.AuthAnalyticsTracker
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractorImpl
import com.valvorix.core.core_auth.domain.interactor.auth.EmailSignInInteractor
import com.valvorix.core.core_auth.domain.interactor.auth.EmailSignInInteractorImpl
import com.valvorix.core.core_auth.domain.interactor.validator.AuthValidatorImpl
import com.valvorix.core.core_auth.domain.interactor.validator.AuthValidatorInteractor
import com.valvorix.core.core_auth.domain.repository.AuthRepository
import com.valvorix.core.core_auth.presentation.google.GoogleAuthServicesImpl
import com.valvorix.core.core_auth.presentation.google.GoogleSignInHandler
import com.valvorix.core.core_auth.presentation.screen.email_verification.state.ProfileEmailVerificationStateReducer
import com.valvorix.core.core_auth.presentation.screen.reset_password.ProfileResetPasswordReducer
import com.valvorix.core.core_auth.presentation.screen.sign_in.SignInStateReducer
import com.valvorix.core.core_auth.presentation.screen.sign_up.SignUpStateReducer
import com.valvorix.core.core_network.source.UserListSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import dagger.Module
import dagger.Provides

@Module
class AuthModule {

    /**
     * Wraps the shared AnalyticsTracker in the auth-specific AuthAnalyticsTracker, so auth code
     * reports only the events defined by AnalyticsInteractorImpl.
     */
    @Provides
    fun provideAnalyticsInteractor(
        analytics: AnalyticsTracker
    ): AuthAnalyticsTracker = AnalyticsInteractorImpl(analytics)

    /**
     * Combines local user data, the repository, Firebase services, subscription and premium
     * interactors, both dispatcher types and the event mediator into one AuthInteractor. Named
     * arguments keep this parameter order independent of the constructor's order.
     */
    @Provides
    fun provideAuthInteractorImpl(
        dispatcherProvider: CoroutineDispatchers,
        userDataLocalSource: UserDataLocalSource,
        authRepository: AuthRepository,
        authorizedStatusInteractor: AuthNotificationController,
        firebaseAuthServices: FirebaseAuthSource,
        getSubscriptionProfileIdInteractor: GetSubscriptionProfileIdInteractor,
        addPremiumForCurrentUserInteractor: AddPremiumForCurrentUserInteractor,
        appScopeProvider: MainDispatchers,
        eventMediator: EventMediator
    ): AuthInteractor = AuthInteractorImpl(
        userDataLocalSource = userDataLocalSource,
        authRepository = authRepository,
        authorizedStatusInteractor = authorizedStatusInteractor,
        firebaseAuthServices = firebaseAuthServices,
        dispatcherProvider = dispatcherProvider,
        getSubscriptionProfileIdInteractor = getSubscriptionProfileIdInteractor,
        addPremiumForCurrentUserInteractor = addPremiumForCurrentUserInteractor,
        appScopeProvider = appScopeProvider,
        eventMediator = eventMediator,
    )

    /**
     * Binds EmailSignInInteractor to EmailSignInInteractorImpl, which receives only the
     * AuthRepository.
     */
    @Provides
    fun provideAuthInteractor(
        repository: AuthRepository,
    ): EmailSignInInteractor = EmailSignInInteractorImpl(repository)

    /**
     * Dagger must supply UserListSource and ResultHandler from outside this module, since no
     * provider here returns either type.
     */
    @Provides
    fun provideAuthRepository(
        authNetworkSource: UserListSource,
        resultHandler: ResultHandler
    ): AuthRepository = AuthRepositoryImpl(authNetworkSource, resultHandler)

    /**
     * AuthValidatorImpl has no constructor arguments, so each request creates a fresh one.
     */
    @Provides
    fun provideEmailValidator(): AuthValidatorInteractor = AuthValidatorImpl()

    /**
     * FacebookAuthServicesImpl likewise takes no arguments and is built anew per request.
     */
    @Provides
    fun provideFacebookAuthServices(): FacebookAuthSource = FacebookAuthServicesImpl()

    /**
     * Dagger passes whatever unqualified Context the graph provides; no qualifier here separates
     * an application Context from any other.
     */
    @Provides
    fun provideFirebaseAuthServices(
        context: Context
    ): FirebaseAuthSource = FirebaseAuthServicesImpl(context)

    /**
     * The parameter name applicationContext does not select a different binding: it resolves to
     * the same unqualified Context as the Firebase provider.
     */
    @Provides
    fun provideGoogleAuthServices(
        applicationContext: Context,
        dispatcherProvider: CoroutineDispatchers
    ): GoogleSignInHandler = GoogleAuthServicesImpl(applicationContext, dispatcherProvider)

    /**
     * The email verification reducer receives DateUtils as dateFormat, together with the
     * ResourceManager.
     */
    @Provides
    fun provideEmailVerificationState(
        dateFormat: DateUtils,
        resourceManager: ResourceManager
    ): ProfileEmailVerificationStateReducer = ProfileEmailVerificationStateReducer(
        resourceManager = resourceManager,
        dateFormat = dateFormat
    )

    /**
     * The reset password, sign-in and sign-up reducers take no arguments and are created new for
     * each injection.
     */
    @Provides
    fun provideResetPasswordState(): ProfileResetPasswordReducer = ProfileResetPasswordReducer()

    @Provides
    fun provideSignInState(): SignInStateReducer = SignInStateReducer()

    @Provides
    fun provideSignUpState(): SignUpStateReducer = SignUpStateReducer()

}
