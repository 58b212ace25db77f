/*
 * Builds the auth feature's object graph. A Builder takes the required AuthDependencies, supplies
 * a default AuthModule and creates AuthComponentImpl. The constructor wires raw Provider objects
 * in two passes, shared ones first and then the reset-password and email-verification ones, and
 * the view-model factories receive those Provider objects at wiring time. Each dependency provider
 * reads AuthDependencies again on every get and rejects null. Module-backed lambdas call
 * AuthModule anew on each get, and among the providers created here only the Firebase source is
 * wrapped to be held once per component. Public getters build results on demand, while inject
 * methods hand fragments Lazy wrappers that resolve on first use.
 */
package com.valvorix.core.core_auth.di;

import android.content.Context;

import com.valvorix.common.common_bl.settings.domain.CheckShouldShowFacebookAuthInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionProfileIdInteractor;
import com.valvorix.common.common_bl.user.domain.AddPremiumForCurrentUserInteractor;
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.coroutines.MainDispatchers;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_auth.data.facebook.FacebookAuthSource;
import com.valvorix.core.core_auth.data.firebase.FirebaseAuthSource;
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor;
import com.valvorix.core.core_auth.domain.interactor.auth.EmailSignInInteractor;
import com.valvorix.core.core_auth.domain.repository.AuthRepository;
import com.valvorix.core.core_auth.presentation.google.GoogleSignInHandler;
import com.valvorix.core.core_auth.presentation.screen.email_verification.EmailVerificationFragmentInjector;
import com.valvorix.core.core_auth.presentation.screen.email_verification.ProfileEmailVerificationFragment;
import com.valvorix.core.core_auth.presentation.screen.email_verification.view_model.EmailVerificationViewModelFactory;
import com.valvorix.core.core_auth.presentation.screen.reset_password.ProfileResetPasswordFragment;
import com.valvorix.core.core_auth.presentation.screen.reset_password.ResetPasswordFragmentInjector;
import com.valvorix.core.core_auth.presentation.screen.reset_password.ResetPasswordViewModelFactory;
import com.valvorix.core.core_auth.presentation.screen.sign_in.ProfileSignInFragment;
import com.valvorix.core.core_auth.presentation.screen.sign_in.SignInFragmentInjector;
import com.valvorix.core.core_auth.presentation.screen.sign_in.SignInViewModelFactory;
import com.valvorix.core.core_auth.presentation.screen.sign_up.ProfileSignUpFragment;
import com.valvorix.core.core_auth.presentation.screen.sign_up.SignUpFragmentInjector;
import com.valvorix.core.core_auth.presentation.screen.sign_up.SignUpViewModelFactory;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_navigation_api.inner.NavigationInnerApi;
import com.valvorix.core.core_network.source.UserListSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Never instantiated; the only way in is builder(), and every component comes from
 * Builder.build().
 */
public abstract class DaggerAuthComponent {
  /**
   * Each call returns an independent Builder, so nothing set on one builder leaks into another.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * No setter for this field exists in Builder, so it stays null until build() fills in a
     * default AuthModule.
     */
    private AuthModule authModule;

    private AuthDependencies dependencies;

    private Builder() {
    }

    /**
     * A null argument fails here with a NullPointerException rather than later in build(); calling
     * this twice keeps only the second value.
     */
    public Builder authDependencies(AuthDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * If authDependencies was never called, checkBuilderRequirement throws IllegalStateException.
     * Calling build twice reuses the AuthModule created by the first call but yields a second
     * component with its own Firebase source.
     */
    public AuthComponent build() {
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      Preconditions.checkBuilderRequirement(dependencies, AuthDependencies.class);
      return new AuthComponentImpl(authModule, dependencies);
    }
  }

  /**
   * Holds one Provider per binding plus the raw dependencies and module, which the public getters
   * use directly instead of going through the providers.
   */
  private static final class AuthComponentImpl extends AuthComponent {
    private final AuthComponentImpl self = this;

    /**
     * Fields use the raw Provider type, so get() returns Object and every use site casts to the
     * expected type.
     */
    private Provider contextProvider;

    private Provider resourceManagerProvider;

    private Provider dateProvider;

    private Provider coroutineProvider;

    private Provider userSettingsProvider;

    private Provider networkSourceProvider;

    private Provider resultHandlerProvider;

    private Provider firebaseProvider;

    private Provider authNotificationProvider;

    private Provider subscriptionsProvider;

    private Provider userDomainProvider;

    private Provider coroutineScopeProvider;

    private Provider eventMediatorProvider;

    private Provider authRepositoryFactory;

    private Provider authInteractorFactory;

    private Provider accountProvider;

    private Provider validatorProvider;

    private Provider navigationProvider;

    private Provider analyticsProvider;

    private Provider analyticsTracker;

    private Provider innerNavigationProvider;

    private Provider settingsDomainProvider;

    private Provider signInViewModel;

    private Provider googleAuthHelper;

    private Provider facebookAuthProvider;

    private Provider signUpModule;

    private Provider signUpViewModel;

    private Provider resetPasswordModule;

    private Provider resetPasswordViewModel;

    private Provider emailVerificationModule;

    private Provider emailVerificationViewModel;

    /**
     * Read directly by the public getters and by createAuthRepository; the nested providers keep
     * their own reference to the same object.
     */
    private final AuthDependencies component;

    private final AuthModule authModule;

    /**
     * The two initialize calls must stay in this order: the second pass hands
     * authInteractorFactory, accountProvider, analyticsTracker, navigationProvider,
     * innerNavigationProvider and authNotificationProvider to factories, and those fields are only
     * assigned in the first pass.
     */
    private AuthComponentImpl(AuthModule authModuleParam, AuthDependencies componentParam) {
      this.component = componentParam;
      this.authModule = authModuleParam;
      initializeSharedProviders(authModuleParam, componentParam);
      initializeFragmentProviders(authModuleParam, componentParam);
    }

    /**
     * Builds a fresh repository on every call from userListSource and resultHandler, throwing
     * NullPointerException if either dependency returns null; the repositories made here are
     * separate from those made by authRepositoryFactory.
     */
    private AuthRepository createAuthRepository() {
      return authModule.provideAuthRepository(
        Preconditions.checkNotNullFromComponent(component.userListSource()),
        Preconditions.checkNotNullFromComponent(component.resultHandler()));
    }

    private void initializeSharedProviders(final AuthModule authModuleParam,
        final AuthDependencies componentParam) {
      // Context is fetched from AuthDependencies on each get; it feeds both the Firebase source
      // and the Google helper.
      this.contextProvider = new ContextProvider(componentParam);
      // The Firebase source is scoped: one instance per component.
      this.firebaseProvider = DoubleCheck.provider(() -> authModuleParam.provideFirebaseAuthServices((Context) contextProvider.get()));
      this.coroutineProvider = new CoroutineProvider(componentParam);
      this.userSettingsProvider = new UserSettingsProvider(componentParam);
      this.networkSourceProvider = new NetworkSourceProvider(componentParam);
      this.resultHandlerProvider = new ResultHandlerProvider(componentParam);
      // Unscoped: every get builds a new repository. The lambda reads networkSourceProvider and
      // resultHandlerProvider when it runs, not when it is assigned, so the order of lambda
      // assignments does not matter.
      this.authRepositoryFactory = () -> authModuleParam.provideAuthRepository(
        (UserListSource) networkSourceProvider.get(), (ResultHandler) resultHandlerProvider.get());
      this.authNotificationProvider = new AuthNotificationProvider(componentParam);
      this.subscriptionsProvider = new SubscriptionsProvider(componentParam);
      this.userDomainProvider = new UserDomainProvider(componentParam);
      this.coroutineScopeProvider = new CoroutineScopeProvider(componentParam);
      this.eventMediatorProvider = new EventMediatorProvider(componentParam);
      // Every get assembles a new interactor from nine inputs, each fetched fresh except the
      // Firebase source, which is the single per-component instance from firebaseProvider.
      this.authInteractorFactory = () -> authModuleParam.provideAuthInteractorImpl(
        (CoroutineDispatchers) coroutineProvider.get(), (UserDataLocalSource) userSettingsProvider.get(),
        (AuthRepository) authRepositoryFactory.get(), (AuthNotificationController) authNotificationProvider.get(),
        (FirebaseAuthSource) firebaseProvider.get(), (GetSubscriptionProfileIdInteractor) subscriptionsProvider.get(),
        (AddPremiumForCurrentUserInteractor) userDomainProvider.get(), (MainDispatchers) coroutineScopeProvider.get(),
        (EventMediator) eventMediatorProvider.get());
      // Going by the code, accountProvider yields provideEmailValidator's result and
      // validatorProvider yields provideSignInState's; each get calls the module again.
      this.accountProvider = () -> authModuleParam.provideEmailValidator();
      this.validatorProvider = () -> authModuleParam.provideSignInState();
      this.navigationProvider = new NavigationProvider(componentParam);
      this.analyticsProvider = new AnalyticsProvider(componentParam);
      // Each get wraps the AnalyticsTracker from AuthDependencies through
      // provideAnalyticsInteractor.
      this.analyticsTracker = () -> authModuleParam.provideAnalyticsInteractor((AnalyticsTracker) analyticsProvider.get());
      this.innerNavigationProvider = new InnerNavigationProvider(componentParam);
      this.settingsDomainProvider = new SettingsDomainProvider(componentParam);
      // The factory receives the Provider objects themselves as they stand now, so each one passed
      // must already be assigned; moving this above the settingsDomainProvider assignment on the
      // line before would hand it null.
      this.signInViewModel = SignInViewModelFactory.create(authInteractorFactory, accountProvider,
        validatorProvider, navigationProvider, analyticsTracker, innerNavigationProvider,
        settingsDomainProvider);
      // Shared by the sign-in and sign-up fragment injections; each get calls
      // provideGoogleAuthServices again with a freshly fetched Context and dispatchers.
      this.googleAuthHelper = () -> authModuleParam.provideGoogleAuthServices((Context) contextProvider.get(), (CoroutineDispatchers) coroutineProvider.get());
      this.facebookAuthProvider = () -> authModuleParam.provideFacebookAuthServices();
      this.signUpModule = () -> authModuleParam.provideSignUpState();
      // Arguments follow SignUpViewModelFactory.create's own order, which puts
      // innerNavigationProvider before analyticsTracker, unlike the sign-in call; swapping
      // same-typed raw providers would not be caught at compile time.
      this.signUpViewModel = SignUpViewModelFactory.create(authInteractorFactory, accountProvider,
        signUpModule, navigationProvider, innerNavigationProvider, analyticsTracker,
        settingsDomainProvider);
    }

    /**
     * Relies on fields set by initializeSharedProviders, since the factory calls here copy those
     * provider references immediately.
     */
    private void initializeFragmentProviders(final AuthModule authModuleParam,
        final AuthDependencies componentParam) {
      this.resetPasswordModule = () -> authModuleParam.provideResetPasswordState();
      this.resetPasswordViewModel = ResetPasswordViewModelFactory.create(authInteractorFactory,
        accountProvider, resetPasswordModule, analyticsTracker, navigationProvider,
        innerNavigationProvider);
      // Date and resource providers are needed only by the email-verification state, so they are
      // assigned just before it.
      this.dateProvider = new DateProvider(componentParam);
      this.resourceManagerProvider = new ResourceManagerProvider(componentParam);
      this.emailVerificationModule = () -> authModuleParam.provideEmailVerificationState(
        (DateUtils) dateProvider.get(), (ResourceManager) resourceManagerProvider.get());
      // This factory takes navigation first and the interactor second; authNotificationProvider is
      // the same dependency-backed provider the interactor factory uses.
      this.emailVerificationViewModel = EmailVerificationViewModelFactory.create(navigationProvider,
        authInteractorFactory, authNotificationProvider, emailVerificationModule);
    }

    /**
     * Builds a new interactor with a new repository on each call; nothing is cached between calls.
     */
    @Override
    public EmailSignInInteractor getEmailSignInInteractor() {
      return authModule.provideAuthInteractor(createAuthRepository());
    }

    /**
     * Calls the module on every request with no caching in this class, the same call the
     * fragments' Facebook provider makes.
     */
    @Override
    public FacebookAuthSource getFacebookAuthSource() {
      return authModule.provideFacebookAuthServices();
    }

    /**
     * Mirrors authInteractorFactory but reads AuthDependencies directly and builds a new
     * interactor per call; the Firebase source is still the one shared through firebaseProvider,
     * so it matches the view models' instance.
     */
    @Override
    public AuthInteractor getAuthInteractor() {
      return authModule.provideAuthInteractorImpl(
        Preconditions.checkNotNullFromComponent(component.coroutineDispatchers()),
        Preconditions.checkNotNullFromComponent(component.userDataLocalSource()),
        createAuthRepository(),
        Preconditions.checkNotNullFromComponent(component.authNotificationController()),
        (FirebaseAuthSource) firebaseProvider.get(),
        Preconditions.checkNotNullFromComponent(component.getSubscriptionProfileIdInteractor()),
        Preconditions.checkNotNullFromComponent(component.addPremiumForCurrentUserInteractor()),
        Preconditions.checkNotNullFromComponent(component.mainDispatchers()),
        Preconditions.checkNotNullFromComponent(component.eventMediator()));
    }

    /**
     * Calls the module on every request with Context and dispatchers taken straight from
     * AuthDependencies.
     */
    @Override
    public GoogleSignInHandler getGoogleSignInHandler() {
      return authModule.provideGoogleAuthServices(
        Preconditions.checkNotNullFromComponent(component.context()),
        Preconditions.checkNotNullFromComponent(component.coroutineDispatchers()));
    }

    /**
     * Passes the dependency through unchanged, throwing NullPointerException if AuthDependencies
     * returns null.
     */
    @Override
    public AuthNotificationController getAuthNotificationController() {
      return Preconditions.checkNotNullFromComponent(component.authNotificationController());
    }

    /**
     * Each public inject method delegates to a private helper that sets the fragment's members;
     * the helper's return value is not used here.
     */
    @Override
    public void injectSignInFragment(ProfileSignInFragment fragment) {
      injectSignInMembers(fragment);
    }

    @Override
    public void injectSignUpFragment(ProfileSignUpFragment fragment) {
      injectSignUpMembers(fragment);
    }

    @Override
    public void injectResetPasswordFragment(ProfileResetPasswordFragment fragment) {
      injectResetPasswordMembers(fragment);
    }

    @Override
    public void injectEmailVerificationFragment(ProfileEmailVerificationFragment fragment) {
      injectEmailVerificationMembers(fragment);
    }

    /**
     * Each member gets a new Lazy per injection: the Lazy calls its provider on first get and
     * keeps that value, so two fragment instances never share a Lazy and no work happens until the
     * fragment asks.
     */
    private ProfileSignInFragment injectSignInMembers(ProfileSignInFragment instance) {
      SignInFragmentInjector.injectRouter(instance, DoubleCheck.lazy(signInViewModel));
      // Going by the code, injectStrings receives the Google helper provider and injectFactory the
      // Facebook one, as the sign-up injection does too.
      SignInFragmentInjector.injectStrings(instance, DoubleCheck.lazy(googleAuthHelper));
      SignInFragmentInjector.injectFactory(instance, DoubleCheck.lazy(facebookAuthProvider));
      return instance;
    }

    private ProfileSignUpFragment injectSignUpMembers(ProfileSignUpFragment instance) {
      SignUpFragmentInjector.injectRouter(instance, DoubleCheck.lazy(signUpViewModel));
      SignUpFragmentInjector.injectStrings(instance, DoubleCheck.lazy(googleAuthHelper));
      SignUpFragmentInjector.injectFactory(instance, DoubleCheck.lazy(facebookAuthProvider));
      return instance;
    }

    private ProfileResetPasswordFragment injectResetPasswordMembers(
        ProfileResetPasswordFragment instance) {
      // The reset-password fragment receives only the view-model provider; its state, analytics
      // and navigation come through that view model's factory.
      ResetPasswordFragmentInjector.injectFactory(instance, DoubleCheck.lazy(resetPasswordViewModel));
      return instance;
    }

    private ProfileEmailVerificationFragment injectEmailVerificationMembers(
        ProfileEmailVerificationFragment instance) {
      // The email-verification view model pulls date and resource helpers through
      // emailVerificationModule, so they resolve only when this Lazy is first read.
      EmailVerificationFragmentInjector.injectFactory(instance, DoubleCheck.lazy(emailVerificationViewModel));
      return instance;
    }

    /**
     * Like every provider class below, this reads AuthDependencies on each get with no caching and
     * throws NullPointerException if the dependency returns null.
     */
    private static final class ContextProvider implements Provider {
      private final AuthDependencies component;

      ContextProvider(AuthDependencies component) {
        this.component = component;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(component.context());
      }
    }

    /**
     * Used by both authInteractorFactory and googleAuthHelper.
     */
    private static final class CoroutineProvider implements Provider {
      private final AuthDependencies component;

      CoroutineProvider(AuthDependencies component) {
        this.component = component;
      }

      @Override
      public CoroutineDispatchers get() {
        return Preconditions.checkNotNullFromComponent(component.coroutineDispatchers());
      }
    }

    private static final class UserSettingsProvider implements Provider {
      private final AuthDependencies component;

      UserSettingsProvider(AuthDependencies component) {
        this.component = component;
      }

      @Override
      public UserDataLocalSource get() {
        return Preconditions.checkNotNullFromComponent(component.userDataLocalSource());
      }
    }

    /**
     * Feeds authRepositoryFactory together with ResultHandlerProvider.
     */
    private static final class NetworkSourceProvider implements Provider {
      private final AuthDependencies component;

      NetworkSourceProvider(AuthDependencies component) {
        this.component = component;
      }

      @Override
      public UserListSource get() {
        return Preconditions.checkNotNullFromComponent(component.userListSource());
      }
    }

    private static final class ResultHandlerProvider implements Provider {
      private final AuthDependencies component;

      ResultHandlerProvider(AuthDependencies component) {
        this.component = component;
      }

      @Override
      public ResultHandler get() {
        return Preconditions.checkNotNullFromComponent(component.resultHandler());
      }
    }

    /**
     * Shared by authInteractorFactory and the email-verification view-model factory.
     */
    private static final class AuthNotificationProvider implements Provider {
      private final AuthDependencies component;

      AuthNotificationProvider(AuthDependencies component) {
        this.component = component;
      }

      @Override
      public AuthNotificationController get() {
        return Preconditions.checkNotNullFromComponent(component.authNotificationController());
      }
    }

    /**
     * This one and the user-domain, main-dispatcher and event-mediator providers are consumed only
     * by authInteractorFactory.
     */
    private static final class SubscriptionsProvider implements Provider {
      private final AuthDependencies component;

      SubscriptionsProvider(AuthDependencies component) {
        this.component = component;
      }

      @Override
      public GetSubscriptionProfileIdInteractor get() {
        return Preconditions.checkNotNullFromComponent(component.getSubscriptionProfileIdInteractor());
      }
    }

    private static final class UserDomainProvider implements Provider {
      private final AuthDependencies component;

      UserDomainProvider(AuthDependencies component) {
        this.component = component;
      }

      @Override
      public AddPremiumForCurrentUserInteractor get() {
        return Preconditions.checkNotNullFromComponent(component.addPremiumForCurrentUserInteractor());
      }
    }

    private static final class CoroutineScopeProvider implements Provider {
      private final AuthDependencies component;

      CoroutineScopeProvider(AuthDependencies component) {
        this.component = component;
      }

      @Override
      public MainDispatchers get() {
        return Preconditions.checkNotNullFromComponent(component.mainDispatchers());
      }
    }

    private static final class EventMediatorProvider implements Provider {
      private final AuthDependencies component;

      EventMediatorProvider(AuthDependencies component) {
        this.component = component;
      }

      @Override
      public EventMediator get() {
        return Preconditions.checkNotNullFromComponent(component.eventMediator());
      }
    }

    /**
     * Passed to all four view-model factories: sign-in, sign-up, reset-password and email
     * verification.
     */
    private static final class NavigationProvider implements Provider {
      private final AuthDependencies component;

      NavigationProvider(AuthDependencies component) {
        this.component = component;
      }

      @Override
      public NavigationRouter get() {
        return Preconditions.checkNotNullFromComponent(component.navigationRouter());
      }
    }

    /**
     * Not handed to any factory directly; the analyticsTracker lambda wraps its value first.
     */
    private static final class AnalyticsProvider implements Provider {
      private final AuthDependencies component;

      AnalyticsProvider(AuthDependencies component) {
        this.component = component;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(component.analyticsTracker());
      }
    }

    /**
     * Passed to the sign-in, sign-up and reset-password factories, but not to email verification.
     */
    private static final class InnerNavigationProvider implements Provider {
      private final AuthDependencies component;

      InnerNavigationProvider(AuthDependencies component) {
        this.component = component;
      }

      @Override
      public NavigationInnerApi get() {
        return Preconditions.checkNotNullFromComponent(component.navigationInnerApi());
      }
    }

    /**
     * Passed only to the sign-in and sign-up view-model factories.
     */
    private static final class SettingsDomainProvider implements Provider {
      private final AuthDependencies component;

      SettingsDomainProvider(AuthDependencies component) {
        this.component = component;
      }

      @Override
      public CheckShouldShowFacebookAuthInteractor get() {
        return Preconditions.checkNotNullFromComponent(component.checkShouldShowFacebookAuthInteractor());
      }
    }

    /**
     * Used only when emailVerificationModule builds the verification state.
     */
    private static final class DateProvider implements Provider {
      private final AuthDependencies component;

      DateProvider(AuthDependencies component) {
        this.component = component;
      }

      @Override
      public DateUtils get() {
        return Preconditions.checkNotNullFromComponent(component.dateUtils());
      }
    }

    /**
     * Paired with DateProvider as the second input of provideEmailVerificationState.
     */
    private static final class ResourceManagerProvider implements Provider {
      private final AuthDependencies component;

      ResourceManagerProvider(AuthDependencies component) {
        this.component = component;
      }

      @Override
      public ResourceManager get() {
        return Preconditions.checkNotNullFromComponent(component.resourceManager());
      }
    }
  }
}
