package com.valvorix.feature.feature_profile.di;

import android.content.Context;

import com.example.feature_comments_api.domain.interactor.action.DeleteCommentInteractor;
import com.example.feature_comments_api.domain.interactor.action.EditCommentInteractor;
import com.example.feature_comments_api.domain.interactor.action.SendCommentInteractor;
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor;
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor;
import com.valvorix.common.common_bl.admin.domain.DeleteUserCommentInteractor;
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor;
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor;
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor;
import com.valvorix.common.common_bl.comments.domain.CommentsInteractor;
import com.valvorix.common.common_bl.countries.domain.GetCountriesInteractor;
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor;
import com.valvorix.common.common_bl.settings.domain.CheckIsFirebaseTestAppEnabledInteractor;
import com.valvorix.common.common_bl.settings.domain.CheckLogServerEnabledInteractor;
import com.valvorix.common.common_bl.settings.domain.CheckNetworkMonitorEnabledInteractor;
import com.valvorix.common.common_bl.settings.domain.GetFakePremiumEnabledInteractor;
import com.valvorix.common.common_bl.settings.domain.NotificationSettingsInteractor;
import com.valvorix.common.common_bl.settings.domain.ProfileSettingsInteractor;
import com.valvorix.common.common_bl.settings.domain.SetLogServerEnabledInteractor;
import com.valvorix.common.common_bl.settings.domain.SetNetworkMonitorEnabledInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionRemoteConfigStatusInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionSettingsVariantInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetUserActiveSubscriptionPeriodsInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor;
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.language.LanguageRepository;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator;
import com.valvorix.common.common_utils.ui.profile_update_notificator.ProfileUpdateNotificator;
import com.valvorix.common.common_utils.util.AppUtils;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_ads.domain.AdsRepository;
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory;
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor;
import com.valvorix.core.core_auth.presentation.google.GoogleSignInHandler;
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_navigation_api.inner.NavigationInnerApi;
import com.valvorix.core.core_network.source.LiveSource;
import com.valvorix.core.core_network.source.PushSettingsSource;
import com.valvorix.core.core_network.source.UserPostSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.network_settings.NetworkSettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.feature.feature_profile.domain.push.CheckIfFirebaseTestAppSupportedInteractor;
import com.valvorix.feature.feature_profile.domain.push.FirebaseTestAppDisposable;
import com.valvorix.feature.feature_profile.presentation.screen.discussion.DiscussionFragment;
import com.valvorix.feature.feature_profile.presentation.screen.discussion.DiscussionFragmentInjector;
import com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model.DiscussionViewModelFactory_Factory;
import com.valvorix.feature.feature_profile.presentation.screen.edit.ProfileEditFragment;
import com.valvorix.feature.feature_profile.presentation.screen.edit.ProfileEditFragmentInjector;
import com.valvorix.feature.feature_profile.presentation.screen.edit.view_model.ProfileEditViewModelFactory_Factory;
import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.HiddenSettingsFragment;
import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.HiddenSettingsFragmentInjector;
import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.HiddenSettingsViewModelFactory_Factory;
import com.valvorix.feature.feature_profile.presentation.screen.language.SelectLanguageFragment;
import com.valvorix.feature.feature_profile.presentation.screen.language.SelectLanguageFragmentInjector;
import com.valvorix.feature.feature_profile.presentation.screen.language.view_model.LanguageViewModelFactory_Factory;
import com.valvorix.feature.feature_profile.presentation.screen.notifications.ProfileNotificationsFragment;
import com.valvorix.feature.feature_profile.presentation.screen.notifications.ProfileNotificationsFragmentInjector;
import com.valvorix.feature.feature_profile.presentation.screen.notifications.view_model.NotificationsViewModelFactory_Factory;
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.ProfileCommentsFragment;
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.ProfileCommentsFragmentInjector;
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.view_model.ProfileCommentsViewModelFactory_Factory;
import com.valvorix.feature.feature_profile.presentation.screen.profile.container.ProfileContainerFragment;
import com.valvorix.feature.feature_profile.presentation.screen.profile.container.ProfileContainerFragmentInjector;
import com.valvorix.feature.feature_profile.presentation.screen.profile.container.view_model.ProfileContainerViewModelFactory_Factory;
import com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.ProfileInfoHeaderFragment;
import com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.ProfileInfoHeaderFragmentInjector;
import com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.view_model.ProfileInfoHeaderViewModelFactory_Factory;
import com.valvorix.feature.feature_profile.presentation.screen.profile.main.ProfileMainFragment;
import com.valvorix.feature.feature_profile.presentation.screen.profile.main.ProfileMainFragmentInjector;
import com.valvorix.feature.feature_profile.presentation.screen.profile.main.ProfileMainUIMapper;
import com.valvorix.feature.feature_profile.presentation.screen.profile.main.view_model.ProfileMainViewModelFactory_Factory;
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.ProfilePostsFragment;
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.ProfilePostsFragmentInjector;
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model.ProfilePostsViewModelFactory_Factory;
import com.valvorix.feature.feature_profile.presentation.screen.rules.RulesFragment;
import com.valvorix.feature.feature_profile.presentation.screen.rules.RulesFragmentInjector;
import com.valvorix.feature.feature_profile.presentation.screen.rules.view_model.RulesViewModelFactory_Factory;
import com.valvorix.feature.feature_profile.presentation.screen.settings.ProfileSettingsFragment;
import com.valvorix.feature.feature_profile.presentation.screen.settings.ProfileSettingsFragmentInjector;
import com.valvorix.feature.feature_profile.presentation.screen.settings.view_model.ProfileSettingsViewModelFactory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Raw Provider fields and unchecked assignments appear throughout, and this suppression covers
 * every nested type. Raw fields give up type checking, so passing the wrong raw provider to a
 * create call still compiles. The mistake only shows up as a ClassCastException once the provided
 * value is used.
 */
@SuppressWarnings(
        {
                "unchecked",
                "rawtypes",
                "deprecation",
        }
)
public abstract class DaggerProfileComponent {
  // Each call returns a fresh Builder. Components built from separate builders share none of the
  // DoubleCheck-wrapped instances.
  public static Builder builder() {
    return new Builder();
  }

  // profileModule has no setter here, so build always uses a default FeatureProfileModule unless a
  // previous build on the same builder already created one. profileDependencies is the only input
  // a caller must supply.
  public static final class Builder {
    private FeatureProfileModule profileModule;

    private ProfileDependencies profileDependencies;

    /**
     * Private, so builder() is the only way to get a Builder.
     */
    private Builder() {
    }

    /**
     * A null argument fails right away with a NullPointerException, so a null never reaches build.
     * Calling this twice keeps only the last value.
     */
    public Builder profileDependencies(ProfileDependencies profileDependencies) {
      this.profileDependencies = Preconditions.checkNotNull(profileDependencies);
      return this;
    }

    /**
     * Every call creates a new component with its own scoped instances. A second call on the same
     * builder reuses the module created by the first call and the same dependencies object.
     */
    public ProfileComponent build() {
      // A FeatureProfileModule is created lazily here because nothing else assigns the field.
      if (profileModule == null) {
        this.profileModule = new FeatureProfileModule();
      }
      // Throws IllegalStateException naming ProfileDependencies if profileDependencies(...) was
      // never called. This catches the missing input at build time, not at the first injection.
      Preconditions.checkBuilderRequirement(profileDependencies, ProfileDependencies.class);
      return new ProfileComponentImpl(profileModule, profileDependencies);
    }
  }

  // Only Builder.build creates this class. It holds the whole provider graph for the profile
  // screens. Every binding is reached through the fields assigned in the constructor, and nothing
  // is resolved until a Provider or Lazy is asked for a value.
  private static final class ProfileComponentImpl extends ProfileComponent {
    private final ProfileComponentImpl profileComponent = this;

    private final ProfileDependencies profileDependencies;

    /**
     * initialize1 to initialize5 and profileMainUIMapper read this field rather than the
     * constructor parameter, so it must be assigned before any of them run.
     */
    private final FeatureProfileModule profileModule;

    /**
     * These fields hold wiring, not values. A plain provider builds or fetches a new value on
     * every get. Only the fields wrapped with DoubleCheck.provider keep one instance for the
     * lifetime of this component.
     */
    private Provider<UserDataLocalSource> userDataLocalSourceProvider;

    private Provider<AuthNotificationController> authNotificationControllerProvider;

    private Provider<GetUnreadDiscussionsCountInteractor> getUnreadDiscussionsCountInteractorProvider;

    private Provider<CheckShouldShowTopBarSubscriptionButtonInteractor> checkShouldShowTopBarSubscriptionButtonInteractorProvider;

    private Provider<ComplaintsInteractor> complaintsInteractorProvider;

    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * Raw type, like the other providers backed by module factories. It is shared by almost every
     * view model factory below, so changing what it supplies affects all of those screens.
     */
    private Provider analyticsInteractorProvider;

    private Provider<EventMediator> eventMediatorProvider;

    private Provider<CoroutineDispatchers> coroutineDispatchersProvider;

    private Provider<AuthInteractor> authInteractorProvider;

    private Provider<NavigationInnerApi> navigationInnerApiProvider;

    private Provider<NavigationRouter> navigationRouterProvider;

    private Provider<com.github.terrakok.cicerone.NavigatorHolder> ciceroneRouterProvider;

    private Provider profileContainerViewModelProvider;

    private Provider<GoogleSignInHandler> googleSignInHandlerProvider;

    private Provider<ScreensCounter> screensCounterProvider;

    private Provider profileMainViewModelProvider;

    private Provider<AdsDelegateFactory> adsPresenterProvider;

    private Provider<UserPostSource> userPostSourceProvider;

    private Provider<SettingsLocalSource> settingsLocalSourceProvider;

    private Provider<ResultHandler> resultHandlerProvider;

    private Provider userRepositoryProvider;

    private Provider profileUserProvider;

    private Provider userInteractorProvider;

    private Provider<ResourceManager> resourceManagerProvider;

    private Provider subscriptionsStateProvider;

    private Provider subscriptionSettingsProvider;

    private Provider<ProfileUpdateNotificator> profileUpdateNotificatorProvider;

    private Provider infoHeaderViewModelProvider;

    private Provider userPostsInteractorProvider;

    private Provider userPagingInteractorProvider;

    private Provider userUpdateInteractorProvider;

    private Provider languageStateProvider;

    private Provider languageSettingsProvider;

    private Provider<CommentCountNotificator> commentCountNotificatorProvider;

    private Provider<VoteInteractor> voteInteractorProvider;

    private Provider<AdsRepository> adsRepositoryProvider;

    private Provider userInfoInteractorProvider;

    private Provider<AddReactionsToContentInteractor> addReactionsToContentInteractorProvider;

    private Provider<PermanentlyBanUserInteractor> permanentlyBanUserInteractorProvider;

    private Provider<TemporaryBanUserInteractor> temporaryBanUserInteractorProvider;

    private Provider<DeleteUserPostInteractor> deleteUserPostInteractorProvider;

    private Provider<GetCurrentUserInfoInteractor> currentUserInfoInteractorProvider;

    private Provider profilePostsViewModelProvider;

    private Provider<CommentsInteractor> commentsInteractorProvider;

    private Provider commentsStateProvider;

    private Provider commentsProvider;

    private Provider<GetCurrentUserIdInteractor> currentUserIdInteractorProvider;

    private Provider profileCommentsViewModelProvider;

    private Provider<ContentSubscriptionManager> contentSubscriptionManagerProvider;

    private Provider<PushSettingsSource> pushSettingsSourceProvider;

    private Provider<NetworkSettingsLocalSource> networkSettingsLocalSourceProvider;

    private Provider<LanguageRepository> languageRepositoryProvider;

    private Provider settingsInteractorProvider;

    private Provider settingsStateProvider;

    private Provider<AppTypeHolder> appTypeHolderProvider;

    private Provider settingsEnvInteractorProvider;

    private Provider settingsSectionProvider;

    private Provider userActionInteractorProvider;

    private Provider<HasUserActivePremiumInteractor> hasUserActivePremiumInteractorProvider;

    private Provider<GetSubscriptionSettingsVariantInteractor> subscriptionSettingsVariantInteractorProvider;

    private Provider<Context> contextProvider;

    private Provider<GetUserActiveSubscriptionPeriodsInteractor> userActiveSubscriptionPeriodsInteractorProvider;

    private Provider profileSettingsProvider;

    private Provider<GetSubscriptionRemoteConfigStatusInteractor> getSubscriptionRemoteConfigStatusInteractorProvider;

    private Provider settingsViewModelProvider;

    private Provider<LiveSource> liveSourceProvider;

    private Provider profileRepositoryProvider;

    private Provider discussionInteractorProvider;

    private Provider discussionsFeedProvider;

    private Provider notificationsUIProvider;

    private Provider notificationsStateProvider;

    private Provider notificationsViewModelProvider;

    private Provider discussionsCountProvider;

    private Provider discussionsListProvider;

    private Provider discussionsListCountProvider;

    private Provider<SendCommentInteractor> sendCommentInteractorProvider;

    private Provider discussionScreenStateProvider;

    private Provider discussionStateProvider;

    private Provider profileAnalyticsInteractorProvider;

    private Provider<DeleteCommentInteractor> deleteCommentInteractorProvider;

    private Provider<EditCommentInteractor> editCommentInteractorProvider;

    private Provider<DeleteUserCommentInteractor> deleteUserCommentInteractorProvider;

    private Provider discussionViewModelProvider;

    private Provider<AppUtils> appUtilsProvider;

    private Provider userEditInteractorProvider;

    private Provider profileEditInteractorProvider;

    private Provider<GetCountriesInteractor> countriesInteractorProvider;

    private Provider userActionsProvider;

    private Provider editStateProvider;

    private Provider editUserUIProvider;

    private Provider editViewModelProvider;

    private Provider rulesInteractorProvider;

    private Provider rulesViewModelProvider;

    private Provider hiddenSettingsWithContextProvider;

    private Provider hiddenSettingsInteractorProvider;

    /**
     * buildFlavorProvider, apiKeyProvider and baseUrlProvider all have the type Provider<String>.
     * The compiler cannot tell them apart, so swapping two of them in a create call goes unnoticed
     * until runtime.
     */
    private Provider<String> buildFlavorProvider;

    private Provider hiddenSettingsCheckProvider;

    private Provider settingsDetailsProvider;

    private Provider<String> apiKeyProvider;

    private Provider rulesProvider;

    private Provider hiddenSettingsNetworkProvider;

    private Provider hiddenSettingsLocalSourceProvider;

    private Provider<SetNetworkMonitorEnabledInteractor> setNetworkMonitorEnabledInteractorProvider;

    private Provider<CheckNetworkMonitorEnabledInteractor> checkNetworkMonitorEnabledInteractorProvider;

    private Provider<SetLogServerEnabledInteractor> setLogServerEnabledInteractorProvider;

    private Provider<CheckLogServerEnabledInteractor> checkLogServerEnabledInteractorProvider;

    private Provider<CheckIsFirebaseTestAppEnabledInteractor> checkIsFirebaseTestAppEnabledInteractorProvider;

    private Provider<NotificationSettingsInteractor> notificationSettingsInteractorProvider;

    private Provider<FirebaseTestAppDisposable> firebaseTestAppDisposableProvider;

    private Provider<CheckIfFirebaseTestAppSupportedInteractor> checkIfFirebaseTestAppSupportedInteractorProvider;

    private Provider<String> baseUrlProvider;

    private Provider hiddenSettingsItemProvider;

    private Provider<ProfileSettingsInteractor> profileSettingsInteractorProvider;

    private Provider<GetFakePremiumEnabledInteractor> getFakePremiumEnabledInteractorProvider;

    private Provider hiddenSettingsViewModelProvider;

    private Provider languageSwitchProvider;

    private Provider languageViewModelProvider;

    /**
     * Private, so a component only exists through Builder.build, which guarantees both arguments
     * are non-null.
     */
    private ProfileComponentImpl(FeatureProfileModule profileModuleParam,
        ProfileDependencies profileDependenciesParam) {
      // Must run before the initialize calls: they pass the profileModule field, not the
      // parameter, to every module factory. If it ran later, each factory would capture a null
      // module.
      this.profileModule = profileModuleParam;
      this.profileDependencies = profileDependenciesParam;
      // The five initialize methods must run in this order. Each later method reads provider
      // fields set by an earlier one, for example resourceManagerProvider,
      // profileRepositoryProvider and settingsInteractorProvider. A field read before its
      // assignment is still null, and that null would be captured permanently by the factory that
      // receives it.
      initialize1(profileModuleParam, profileDependenciesParam);
      initialize2(profileModuleParam, profileDependenciesParam);
      initialize3(profileModuleParam, profileDependenciesParam);
      initialize4(profileModuleParam, profileDependenciesParam);
      initialize5(profileModuleParam, profileDependenciesParam);

    }

    /**
     * Builds a new mapper on every call, and each ProfileMainFragment injection calls it once. The
     * ResourceManager is fetched eagerly at injection time, so a null from the dependencies fails
     * inside inject rather than later.
     */
    private ProfileMainUIMapper profileMainUIMapper() {
      return ProfileMainUIMapperModule_Companion_CreateFactory.create(profileModule, Preconditions.checkNotNullFromComponent(profileDependencies.getResourceManager()));
    }

    /**
     * Sets the adapters over ProfileDependencies plus the first composite bindings. Every field
     * read here is assigned earlier in this same method.
     */
    @SuppressWarnings("unchecked")
    private void initialize1(final FeatureProfileModule profileModuleParam,
        final ProfileDependencies profileDependenciesParam) {
      this.userDataLocalSourceProvider = new UserDataLocalSourceProvider(profileDependenciesParam);
      this.authNotificationControllerProvider = new AuthNotificationControllerProvider(profileDependenciesParam);
      this.getUnreadDiscussionsCountInteractorProvider = new GetUnreadDiscussionsCountInteractorProvider(profileDependenciesParam);
      this.checkShouldShowTopBarSubscriptionButtonInteractorProvider = new CheckShouldShowTopBarSubscriptionButtonInteractorProvider(profileDependenciesParam);
      this.complaintsInteractorProvider = new ComplaintsInteractorProvider(profileDependenciesParam);
      this.analyticsTrackerProvider = new AnalyticsTrackerProvider(profileDependenciesParam);
      // Must follow the analyticsTrackerProvider assignment above, which it captures. Nothing
      // wraps it in DoubleCheck, so this component does not cache its value.
      this.analyticsInteractorProvider = ProfileAnalyticsModule_Companion_CreateFactory.create(profileModule, analyticsTrackerProvider);
      this.eventMediatorProvider = new EventMediatorProvider(profileDependenciesParam);
      this.coroutineDispatchersProvider = new CoroutineDispatchersProvider(profileDependenciesParam);
      this.authInteractorProvider = new AuthInteractorProvider(profileDependenciesParam);
      this.navigationInnerApiProvider = new NavigationInnerApiProvider(profileDependenciesParam);
      this.navigationRouterProvider = new NavigationRouterProvider(profileDependenciesParam);
      this.ciceroneRouterProvider = new CiceroneRouterProvider(profileDependenciesParam);
      // All twelve inputs are assigned above. The order of arguments is positional and must match
      // the create signature.
      this.profileContainerViewModelProvider = ProfileContainerViewModelFactory_Factory.create(userDataLocalSourceProvider, authNotificationControllerProvider, getUnreadDiscussionsCountInteractorProvider, checkShouldShowTopBarSubscriptionButtonInteractorProvider, complaintsInteractorProvider, analyticsInteractorProvider, eventMediatorProvider, coroutineDispatchersProvider, authInteractorProvider, navigationInnerApiProvider, navigationRouterProvider, ciceroneRouterProvider);
      this.googleSignInHandlerProvider = new GoogleSignInHandlerProvider(profileDependenciesParam);
      this.screensCounterProvider = new ScreensCounterProvider(profileDependenciesParam);
      // Takes the same analyticsInteractorProvider and userDataLocalSourceProvider as the
      // container view model. Because those are plain providers, the two screens share values only
      // if the dependencies or module return the same object.
      this.profileMainViewModelProvider = ProfileMainViewModelFactory_Factory.create(navigationRouterProvider, analyticsInteractorProvider, userDataLocalSourceProvider, screensCounterProvider, eventMediatorProvider);
      this.adsPresenterProvider = new AdsDelegateFactoryProvider(profileDependenciesParam);
      this.userPostSourceProvider = new UserPostSourceProvider(profileDependenciesParam);
      this.settingsLocalSourceProvider = new SettingsLocalSourceProvider(profileDependenciesParam);
      this.resultHandlerProvider = new ResultHandlerProvider(profileDependenciesParam);
      // Must precede the next line, which captures it.
      this.profileUserProvider = ProfileUserModule_Companion_CreateFactory.create(profileModule);
      // Not wrapped in DoubleCheck. Each of the interactor bindings built on it (user, posts,
      // paging, update, info, action, edit) gets whatever its own get call returns; this component
      // does not cache a repository for them to share.
      this.userRepositoryProvider = ProfileRepositoryModule_Companion_CreateFactory.create(profileModule, userPostSourceProvider, userDataLocalSourceProvider, settingsLocalSourceProvider, resultHandlerProvider, profileUserProvider);
      this.userInteractorProvider = UserInteractorFactory.create(profileModule, userRepositoryProvider);
      // Assigned last in this method because initialize2 is the first reader.
      this.resourceManagerProvider = new ResourceManagerProvider(profileDependenciesParam);
    }

    /**
     * Depends on initialize1 for resourceManagerProvider, userInteractorProvider,
     * userRepositoryProvider, analyticsInteractorProvider and the adapters it set.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final FeatureProfileModule profileModuleParam,
        final ProfileDependencies profileDependenciesParam) {
      this.subscriptionsStateProvider = SubscriptionsStateModule_Companion_CreateFactory.create(profileModule, resourceManagerProvider);
      // Captures subscriptionsStateProvider from the line above, so the two lines cannot be
      // swapped.
      this.subscriptionSettingsProvider = ProfileSubscriptionsModule_Companion_CreateFactory.create(profileModule, subscriptionsStateProvider);
      this.profileUpdateNotificatorProvider = new ProfileUpdateNotificatorProvider(profileDependenciesParam);
      this.infoHeaderViewModelProvider = ProfileInfoHeaderViewModelFactory_Factory.create(userInteractorProvider, subscriptionSettingsProvider, analyticsInteractorProvider, profileUpdateNotificatorProvider, coroutineDispatchersProvider, navigationRouterProvider);
      this.userPostsInteractorProvider = UserPostsInteractorFactory.create(profileModule, userRepositoryProvider);
      this.userPagingInteractorProvider = UserPagingInteractorFactory.create(profileModule, userRepositoryProvider);
      this.userUpdateInteractorProvider = UserUpdateInteractorFactory.create(profileModule, userRepositoryProvider);
      this.languageStateProvider = LanguageStateModule_Companion_CreateFactory.create(profileModule, resourceManagerProvider);
      // Captures languageStateProvider from the line above.
      this.languageSettingsProvider = LanguageSettingsModule_Companion_CreateFactory.create(profileModule, languageStateProvider);
      this.commentCountNotificatorProvider = new CommentCountNotificatorProvider(profileDependenciesParam);
      this.voteInteractorProvider = new VoteInteractorProvider(profileDependenciesParam);
      this.adsRepositoryProvider = new AdsRepositoryProvider(profileDependenciesParam);
      this.userInfoInteractorProvider = UserInfoInteractorFactory.create(profileModule, userRepositoryProvider);
      this.addReactionsToContentInteractorProvider = new AddReactionsToContentInteractorProvider(profileDependenciesParam);
      this.permanentlyBanUserInteractorProvider = new PermanentlyBanUserInteractorProvider(profileDependenciesParam);
      this.temporaryBanUserInteractorProvider = new TemporaryBanUserInteractorProvider(profileDependenciesParam);
      this.deleteUserPostInteractorProvider = new DeleteUserPostInteractorProvider(profileDependenciesParam);
      this.currentUserInfoInteractorProvider = new GetCurrentUserInfoInteractorProvider(profileDependenciesParam);
      // Twenty-one positional arguments. Several of them are raw providers (userPosts, userPaging,
      // userUpdate, languageSettings, analytics, userInfo), so swapping two of them would still
      // compile.
      this.profilePostsViewModelProvider = ProfilePostsViewModelFactory_Factory.create(userPostsInteractorProvider, userPagingInteractorProvider, userUpdateInteractorProvider, languageSettingsProvider, analyticsInteractorProvider, commentCountNotificatorProvider, userDataLocalSourceProvider, complaintsInteractorProvider, voteInteractorProvider, coroutineDispatchersProvider, adsRepositoryProvider, navigationRouterProvider, screensCounterProvider, userInfoInteractorProvider, addReactionsToContentInteractorProvider, permanentlyBanUserInteractorProvider, temporaryBanUserInteractorProvider, deleteUserPostInteractorProvider, eventMediatorProvider, currentUserInfoInteractorProvider, authNotificationControllerProvider);
      this.commentsInteractorProvider = new CommentsInteractorProvider(profileDependenciesParam);
      this.commentsStateProvider = CommentsStateModule_Companion_CreateFactory.create(profileModule, resourceManagerProvider);
      // Captures commentsStateProvider from the line above.
      this.commentsProvider = CommentsModule_Companion_CreateFactory.create(profileModule, commentsStateProvider);
      this.currentUserIdInteractorProvider = new GetCurrentUserIdInteractorProvider(profileDependenciesParam);
      this.profileCommentsViewModelProvider = ProfileCommentsViewModelFactory_Factory.create(commentsInteractorProvider, commentsProvider, currentUserIdInteractorProvider, navigationRouterProvider, screensCounterProvider, eventMediatorProvider, analyticsInteractorProvider);
      // Assigned here but first read in initialize3, where the scoped settings state captures it.
      this.contentSubscriptionManagerProvider = new ContentSubscriptionManagerProvider(profileDependenciesParam);
    }

    /**
     * Depends on initialize1 and initialize2, notably contentSubscriptionManagerProvider and
     * resultHandlerProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final FeatureProfileModule profileModuleParam,
        final ProfileDependencies profileDependenciesParam) {
      this.pushSettingsSourceProvider = new PushSettingsSourceProvider(profileDependenciesParam);
      this.networkSettingsLocalSourceProvider = new NetworkSettingsLocalSourceProvider(profileDependenciesParam);
      this.languageRepositoryProvider = new LanguageRepositoryProvider(profileDependenciesParam);
      // A plain provider read by several later bindings: settings state, rules, rules details and
      // the hidden-settings interactors. Each of those gets its own value from it.
      this.settingsInteractorProvider = SettingsInteractorModule_Companion_CreateFactory.create(profileModule, settingsLocalSourceProvider, userDataLocalSourceProvider, pushSettingsSourceProvider, networkSettingsLocalSourceProvider, coroutineDispatchersProvider, languageRepositoryProvider, resultHandlerProvider);
      // Wrapped in DoubleCheck, so this component creates at most one settings state, and only on
      // first get. That single instance is shared by the settings view model factory (below) and
      // the language view model factory (initialize5). DoubleCheck also guarantees one instance
      // when get is called from several threads at once.
      this.settingsStateProvider = DoubleCheck.provider(SettingsModule_Companion_CreateFactory.create(profileModule, contentSubscriptionManagerProvider, settingsInteractorProvider, coroutineDispatchersProvider));
      this.appTypeHolderProvider = new AppTypeHolderProvider(profileDependenciesParam);
      this.settingsSectionProvider = SettingsSectionModule_Companion_CreateFactory.create(profileModule, resourceManagerProvider, appTypeHolderProvider);
      // Captures settingsSectionProvider from the line above.
      this.settingsEnvInteractorProvider = SettingsEnvModule_Companion_CreateFactory.create(profileModule, settingsSectionProvider);
      this.userActionInteractorProvider = UserActionInteractorFactory.create(profileModule, userRepositoryProvider);
      this.hasUserActivePremiumInteractorProvider = new HasUserActivePremiumInteractorProvider(profileDependenciesParam);
      this.subscriptionSettingsVariantInteractorProvider = new GetSubscriptionSettingsVariantInteractorProvider(profileDependenciesParam);
      this.contextProvider = new ContextProvider(profileDependenciesParam);
      this.userActiveSubscriptionPeriodsInteractorProvider = new GetUserActiveSubscriptionPeriodsInteractorProvider(profileDependenciesParam);
      // This binding is built from the module. It is separate from
      // profileSettingsInteractorProvider in initialize5, which comes straight from
      // ProfileDependencies; the two fields must not be mixed up.
      this.profileSettingsProvider = ProfileSettingsInteractorFactory.create(profileModule, contextProvider, resourceManagerProvider, userDataLocalSourceProvider, settingsLocalSourceProvider, resultHandlerProvider, appTypeHolderProvider, userActiveSubscriptionPeriodsInteractorProvider);
      this.getSubscriptionRemoteConfigStatusInteractorProvider = new GetSubscriptionRemoteConfigStatusInteractorProvider(profileDependenciesParam);
      this.settingsViewModelProvider = ProfileSettingsViewModelFactory_Factory.create(settingsStateProvider, analyticsInteractorProvider, navigationRouterProvider, settingsEnvInteractorProvider, userDataLocalSourceProvider, settingsLocalSourceProvider, authNotificationControllerProvider, userActionInteractorProvider, authInteractorProvider, hasUserActivePremiumInteractorProvider, subscriptionSettingsVariantInteractorProvider, currentUserIdInteractorProvider, languageRepositoryProvider, profileSettingsProvider, getSubscriptionRemoteConfigStatusInteractorProvider);
      this.liveSourceProvider = new LiveSourceProvider(profileDependenciesParam);
      // A plain provider. Each DoubleCheck-wrapped discussion binding below calls get on it once
      // and keeps the result, so they do not necessarily hold the same repository object.
      this.profileRepositoryProvider = ProfileRepositoryFactory.create(profileModule, liveSourceProvider, resultHandlerProvider, settingsLocalSourceProvider, userDataLocalSourceProvider);
      // Scoped: one instance per component, reused every time a notifications view model factory
      // is created.
      this.discussionInteractorProvider = DoubleCheck.provider(DiscussionInteractorFactory.create(profileModule, profileRepositoryProvider));
      this.discussionsFeedProvider = DoubleCheck.provider(DiscussionsFeedInteractorFactory.create(profileModule, profileRepositoryProvider));
      this.notificationsStateProvider = NotificationsStateFactory.create(profileModule, resourceManagerProvider);
      // Captures notificationsStateProvider from the line above.
      this.notificationsUIProvider = NotificationsUI_Factory.create(profileModule, notificationsStateProvider);
      this.notificationsViewModelProvider = NotificationsViewModelFactory_Factory.create(discussionInteractorProvider, discussionsFeedProvider, notificationsUIProvider, analyticsInteractorProvider, eventMediatorProvider, navigationRouterProvider);
      // Scoped like the notification bindings. It is a separate binding from
      // discussionsListCountProvider in initialize4, even though both are built over the same
      // repository provider.
      this.discussionsCountProvider = DoubleCheck.provider(DiscussionsCountInteractorFactory.create(profileModule, profileRepositoryProvider));
      this.discussionsListProvider = DoubleCheck.provider(DiscussionsListInteractorFactory.create(profileModule, profileRepositoryProvider));
    }

    /**
     * Depends on initialize3 for profileRepositoryProvider and the scoped discussion bindings.
     */
    @SuppressWarnings("unchecked")
    private void initialize4(final FeatureProfileModule profileModuleParam,
        final ProfileDependencies profileDependenciesParam) {
      // A third scoped binding over profileRepositoryProvider, distinct from
      // discussionsCountProvider. The discussion view model factory receives both of them.
      this.discussionsListCountProvider = DoubleCheck.provider(DiscussionsCount_Factory.create(profileModule, profileRepositoryProvider));
      this.sendCommentInteractorProvider = new SendCommentInteractorProvider(profileDependenciesParam);
      this.discussionStateProvider = DiscussionStateFactory.create(profileModule, resourceManagerProvider);
      // Captures discussionStateProvider from the line above.
      this.discussionScreenStateProvider = DiscussionScreenStateFactory_Factory.create(profileModule, discussionStateProvider);
      // A separate analytics binding over the same tracker. The discussion view model factory
      // receives both this one and analyticsInteractorProvider.
      this.profileAnalyticsInteractorProvider = ProfileAnalyticsInteractorFactory_Factory.create(profileModule, analyticsTrackerProvider);
      this.deleteCommentInteractorProvider = new DeleteCommentInteractorProvider(profileDependenciesParam);
      this.editCommentInteractorProvider = new EditCommentInteractorProvider(profileDependenciesParam);
      this.deleteUserCommentInteractorProvider = new DeleteUserCommentInteractorProvider(profileDependenciesParam);
      // Nineteen positional arguments. The three scoped discussion bindings mean that every
      // discussion screen in this component sees the same count and list instances.
      this.discussionViewModelProvider = DiscussionViewModelFactory_Factory.create(discussionsCountProvider, discussionsListProvider, discussionsListCountProvider, voteInteractorProvider, complaintsInteractorProvider, sendCommentInteractorProvider, discussionScreenStateProvider, analyticsInteractorProvider, profileAnalyticsInteractorProvider, deleteCommentInteractorProvider, editCommentInteractorProvider, userDataLocalSourceProvider, navigationRouterProvider, eventMediatorProvider, addReactionsToContentInteractorProvider, permanentlyBanUserInteractorProvider, temporaryBanUserInteractorProvider, currentUserInfoInteractorProvider, deleteUserCommentInteractorProvider);
      this.appUtilsProvider = new AppUtilsProvider(profileDependenciesParam);
      this.userEditInteractorProvider = UserEditModule_Companion_CreateFactory.create(profileModule, userRepositoryProvider, appUtilsProvider);
      this.profileEditInteractorProvider = ProfileEditInteractorFactory.create(profileModule, userRepositoryProvider);
      this.countriesInteractorProvider = new CountriesInteractorProvider(profileDependenciesParam);
      this.userActionsProvider = DiscussionsUserModule_Companion_CreateFactory.create(profileModule, userRepositoryProvider);
      this.editUserUIProvider = UserEditSettingsModule_Companion_CreateFactory.create(profileModule);
      // Captures editUserUIProvider from the line above. The edit view model factory also receives
      // editUserUIProvider directly, but because it is unscoped, that is not necessarily the same
      // object the state was built with.
      this.editStateProvider = ProfileEditStateModule_Companion_CreateFactory.create(profileModule, editUserUIProvider);
      this.editViewModelProvider = ProfileEditViewModelFactory_Factory.create(userEditInteractorProvider, profileUpdateNotificatorProvider, profileEditInteractorProvider, userInteractorProvider, countriesInteractorProvider, userActionsProvider, editUserUIProvider, editStateProvider, analyticsInteractorProvider, coroutineDispatchersProvider, navigationRouterProvider);
      // Reads appTypeHolderProvider and settingsInteractorProvider, both assigned in initialize3.
      this.rulesInteractorProvider = ProfileRulesInteractorFactory.create(profileModule, appTypeHolderProvider, settingsInteractorProvider, resultHandlerProvider);
      this.rulesViewModelProvider = RulesViewModelFactory_Factory.create(rulesInteractorProvider);
      this.hiddenSettingsWithContextProvider = HiddenSettingsWithContextFactory.create(profileModule, settingsInteractorProvider, contextProvider);
      this.buildFlavorProvider = new BuildFlavorProvider(profileDependenciesParam);
      this.hiddenSettingsInteractorProvider = HiddenSettingsInteractorFactory.create(profileModule, buildFlavorProvider, settingsInteractorProvider);
      this.hiddenSettingsCheckProvider = HiddenSettingsCheckInteractorFactory.create(profileModule, buildFlavorProvider, settingsInteractorProvider);
      this.settingsDetailsProvider = SettingsDetailsModule_Companion_CreateFactory.create(profileModule, settingsInteractorProvider);
      // Assigned here but first read at the start of initialize5.
      this.apiKeyProvider = new ApiKeyProvider(profileDependenciesParam);
    }

    /**
     * Depends on initialize4 for apiKeyProvider, buildFlavorProvider and the hidden-settings
     * bindings, and on initialize3 for networkSettingsLocalSourceProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize5(final FeatureProfileModule profileModuleParam,
        final ProfileDependencies profileDependenciesParam) {
      // The String argument must be apiKeyProvider. Either of the other String providers would
      // also compile here.
      this.rulesProvider = RulesModule_Companion_CreateFactory.create(profileModule, apiKeyProvider, settingsInteractorProvider);
      this.hiddenSettingsNetworkProvider = HiddenSettingsNetworkInteractorFactory.create(profileModule, networkSettingsLocalSourceProvider, resultHandlerProvider);
      this.hiddenSettingsLocalSourceProvider = HiddenSettingsLocalModule_Companion_CreateFactory.create(profileModule, networkSettingsLocalSourceProvider, resultHandlerProvider);
      this.setNetworkMonitorEnabledInteractorProvider = new SetNetworkMonitorEnabledInteractorProvider(profileDependenciesParam);
      this.checkNetworkMonitorEnabledInteractorProvider = new CheckNetworkMonitorEnabledInteractorProvider(profileDependenciesParam);
      this.setLogServerEnabledInteractorProvider = new SetLogServerEnabledInteractorProvider(profileDependenciesParam);
      this.checkLogServerEnabledInteractorProvider = new CheckLogServerEnabledInteractorProvider(profileDependenciesParam);
      this.checkIsFirebaseTestAppEnabledInteractorProvider = new CheckIsFirebaseTestAppEnabledInteractorProvider(profileDependenciesParam);
      this.notificationSettingsInteractorProvider = new NotificationSettingsInteractorProvider(profileDependenciesParam);
      this.firebaseTestAppDisposableProvider = new FirebaseTestAppDisposableProvider(profileDependenciesParam);
      this.checkIfFirebaseTestAppSupportedInteractorProvider = new CheckIfFirebaseTestAppSupportedInteractorProvider(profileDependenciesParam);
      this.baseUrlProvider = new BaseUrlProvider(profileDependenciesParam);
      // Gets baseUrlProvider. Like apiKeyProvider and buildFlavorProvider, it is only
      // distinguished by position.
      this.hiddenSettingsItemProvider = HiddenSettingsItemInteractorFactory.create(profileModule, baseUrlProvider);
      this.profileSettingsInteractorProvider = new ProfileSettingsInteractorProvider(profileDependenciesParam);
      this.getFakePremiumEnabledInteractorProvider = new GetFakePremiumEnabledInteractorProvider(profileDependenciesParam);
      // Nineteen positional arguments, all assigned in initialize4 or earlier in this method.
      this.hiddenSettingsViewModelProvider = HiddenSettingsViewModelFactory_Factory.create(navigationRouterProvider, hiddenSettingsWithContextProvider, hiddenSettingsInteractorProvider, hiddenSettingsCheckProvider, settingsDetailsProvider, rulesProvider, hiddenSettingsNetworkProvider, hiddenSettingsLocalSourceProvider, setNetworkMonitorEnabledInteractorProvider, checkNetworkMonitorEnabledInteractorProvider, setLogServerEnabledInteractorProvider, checkLogServerEnabledInteractorProvider, checkIsFirebaseTestAppEnabledInteractorProvider, notificationSettingsInteractorProvider, firebaseTestAppDisposableProvider, checkIfFirebaseTestAppSupportedInteractorProvider, hiddenSettingsItemProvider, profileSettingsInteractorProvider, getFakePremiumEnabledInteractorProvider);
      this.languageSwitchProvider = LanguageSwitchModule_Companion_CreateFactory.create(profileModule);
      // Receives the same scoped settingsStateProvider as the settings screen, so a change of
      // state made through one view model is visible to the other.
      this.languageViewModelProvider = LanguageViewModelFactory_Factory.create(navigationRouterProvider, languageRepositoryProvider, settingsStateProvider, analyticsInteractorProvider, languageSwitchProvider);
    }

    /**
     * DoubleCheck.lazy wraps each provider in a new Lazy for this fragment only. The view model
     * factory is built on the first Lazy.get and reused for that fragment's later calls. Another
     * fragment instance, or another inject call, gets a separate Lazy and therefore a new factory.
     */
    private ProfileContainerFragment injectProfileContainerFragment(
        ProfileContainerFragment instance) {
      ProfileContainerFragmentInjector.injectViewModel(instance, DoubleCheck.lazy(profileContainerViewModelProvider));
      ProfileContainerFragmentInjector.injectGoogleSignInHandler(instance, DoubleCheck.lazy(googleSignInHandlerProvider));
      return instance;
    }

    private ProfileMainFragment injectProfileMainFragment(ProfileMainFragment instance) {
      // The same GoogleSignInHandler binding is also given to the container fragment. The two
      // share one object only if the dependencies return one object.
      ProfileMainFragmentInjector.injectGoogleSignInHandler(instance, DoubleCheck.lazy(googleSignInHandlerProvider));
      // Eager, not lazy: the mapper is created and the ResourceManager fetched while inject runs.
      ProfileMainFragmentInjector.injectProfileMainUIMapper(instance, profileMainUIMapper());
      ProfileMainFragmentInjector.injectViewModel(instance, DoubleCheck.lazy(profileMainViewModelProvider));
      return instance;
    }

    private ProfilePostsFragment injectProfilePostsFragment(ProfilePostsFragment instance) {
      // Resolved eagerly, unlike the lazy members, so a null from getNavigationApi throws inside
      // inject.
      ProfilePostsFragmentInjector.injectNavigationRouter(instance, Preconditions.checkNotNullFromComponent(profileDependencies.getNavigationApi()));
      // Each get on adsPresenterProvider calls getAdsPresenter again. Whether the four fragments
      // taking an ads presenter share one object depends on the dependencies, not on this
      // component.
      ProfilePostsFragmentInjector.injectAdsPresenter(instance, DoubleCheck.lazy(adsPresenterProvider));
      ProfilePostsFragmentInjector.injectViewModel(instance, DoubleCheck.lazy(profilePostsViewModelProvider));
      return instance;
    }

    private ProfileNotificationsFragment injectProfileNotificationsFragment(
        ProfileNotificationsFragment instance) {
      ProfileNotificationsFragmentInjector.injectAdsPresenter(instance, DoubleCheck.lazy(adsPresenterProvider));
      ProfileNotificationsFragmentInjector.injectViewModel(instance, DoubleCheck.lazy(notificationsViewModelProvider));
      return instance;
    }

    private DiscussionFragment injectDiscussionFragment(DiscussionFragment instance) {
      // Eager, as in injectProfilePostsFragment.
      DiscussionFragmentInjector.injectNavigationRouter(instance, Preconditions.checkNotNullFromComponent(profileDependencies.getNavigationApi()));
      DiscussionFragmentInjector.injectAdsPresenter(instance, DoubleCheck.lazy(adsPresenterProvider));
      DiscussionFragmentInjector.injectViewModel(instance, DoubleCheck.lazy(discussionViewModelProvider));
      return instance;
    }

    private ProfileCommentsFragment injectProfileCommentsFragment(ProfileCommentsFragment instance) {
      ProfileCommentsFragmentInjector.injectViewModel(instance, DoubleCheck.lazy(profileCommentsViewModelProvider));
      return instance;
    }

    private ProfileEditFragment injectProfileEditFragment(ProfileEditFragment instance) {
      // Lazy: getUtilHelper is not called until the fragment first reads the Lazy.
      ProfileEditFragmentInjector.injectAppUtils(instance, DoubleCheck.lazy(appUtilsProvider));
      ProfileEditFragmentInjector.injectViewModel(instance, DoubleCheck.lazy(editViewModelProvider));
      // Lazy rather than direct, so dispatchers are fetched only when the fragment first uses
      // them.
      ProfileEditFragmentInjector.injectCoroutineDispatchers(instance, DoubleCheck.lazy(coroutineDispatchersProvider));
      ProfileEditFragmentInjector.injectScreensCounter(instance, DoubleCheck.lazy(screensCounterProvider));
      return instance;
    }

    private ProfileInfoHeaderFragment injectProfileInfoHeaderFragment(
        ProfileInfoHeaderFragment instance) {
      ProfileInfoHeaderFragmentInjector.injectAdsPresenter(instance, DoubleCheck.lazy(adsPresenterProvider));
      ProfileInfoHeaderFragmentInjector.injectViewModel(instance, DoubleCheck.lazy(infoHeaderViewModelProvider));
      return instance;
    }

    private RulesFragment injectRulesFragment(RulesFragment instance) {
      RulesFragmentInjector.injectViewModel(instance, DoubleCheck.lazy(rulesViewModelProvider));
      // The view model is injected lazily, but the router is fetched immediately.
      RulesFragmentInjector.injectNavigationRouter(instance, Preconditions.checkNotNullFromComponent(profileDependencies.getNavigationApi()));
      return instance;
    }

    private ProfileSettingsFragment injectProfileSettingsFragment(
        ProfileSettingsFragment instance) {
      ProfileSettingsFragmentInjector.injectViewModel(instance, DoubleCheck.lazy(settingsViewModelProvider));
      // Called once per injection. Nothing in this component caches the controller.
      ProfileSettingsFragmentInjector.injectController(instance, HiddenSettingRequestUiModule_ProvideControllerFactory.provideController(profileModule));
      ProfileSettingsFragmentInjector.injectDarkModeDetector(instance, Preconditions.checkNotNullFromComponent(profileDependencies.getDarkModeDetector()));
      // Read directly from the dependencies, while the settings view model factory reaches the
      // same getter through appTypeHolderProvider.
      ProfileSettingsFragmentInjector.injectAppTypeHolder(instance, Preconditions.checkNotNullFromComponent(profileDependencies.getAppTypeHolder()));
      return instance;
    }

    private HiddenSettingsFragment injectHiddenSettingsFragment(HiddenSettingsFragment instance) {
      HiddenSettingsFragmentInjector.injectViewModel(instance, DoubleCheck.lazy(hiddenSettingsViewModelProvider));
      return instance;
    }

    private SelectLanguageFragment injectSelectLanguageFragment(SelectLanguageFragment instance) {
      SelectLanguageFragmentInjector.injectViewModel(instance, DoubleCheck.lazy(languageViewModelProvider));
      // Fetched eagerly, so a null from getLanguageSwitcher fails during inject.
      SelectLanguageFragmentInjector.injectLanguageManager(instance, Preconditions.checkNotNullFromComponent(profileDependencies.getLanguageSwitcher()));
      return instance;
    }

    /**
     * Every inject override fills in the fragment in place and discards the returned instance.
     * Injecting the same fragment twice replaces its fields with fresh Lazy objects, which drops
     * any view model factory that was already built.
     */
    @Override
    public void inject(ProfileContainerFragment fragment) {
      injectProfileContainerFragment(fragment);
    }

    @Override
    public void inject(ProfileMainFragment fragment) {
      injectProfileMainFragment(fragment);
    }

    @Override
    public void inject(ProfilePostsFragment fragment) {
      injectProfilePostsFragment(fragment);
    }

    @Override
    public void inject(ProfileNotificationsFragment notificationsFragment) {
      injectProfileNotificationsFragment(notificationsFragment);
    }

    @Override
    public void inject(DiscussionFragment fragment) {
      injectDiscussionFragment(fragment);
    }

    @Override
    public void inject(ProfileCommentsFragment instance) {
      injectProfileCommentsFragment(instance);
    }

    @Override
    public void inject(ProfileEditFragment fragment) {
      injectProfileEditFragment(fragment);
    }

    @Override
    public void inject(ProfileInfoHeaderFragment fragment) {
      injectProfileInfoHeaderFragment(fragment);
    }

    @Override
    public void inject(RulesFragment fragment) {
      injectRulesFragment(fragment);
    }

    @Override
    public void inject(ProfileSettingsFragment fragment) {
      injectProfileSettingsFragment(fragment);
    }

    @Override
    public void inject(HiddenSettingsFragment fragment) {
      injectHiddenSettingsFragment(fragment);
    }

    @Override
    public void inject(SelectLanguageFragment selectLanguageFragment) {
      injectSelectLanguageFragment(selectLanguageFragment);
    }

    /**
     * Every adapter class below follows the same pattern. It keeps only the ProfileDependencies
     * reference, caches nothing, and calls its getter on each get.
     */
    private static final class UserDataLocalSourceProvider implements Provider<UserDataLocalSource> {
      private final ProfileDependencies profileDependencies;

      UserDataLocalSourceProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public UserDataLocalSource get() {
        // checkNotNullFromComponent turns a null from the dependencies into a
        // NullPointerException. It fails at get time, not at build time.
        return Preconditions.checkNotNullFromComponent(profileDependencies.getUserSettings());
      }
    }

    private static final class AuthNotificationControllerProvider implements Provider<AuthNotificationController> {
      private final ProfileDependencies profileDependencies;

      AuthNotificationControllerProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public AuthNotificationController get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getAuthNotificationInteractor());
      }
    }

    private static final class GetUnreadDiscussionsCountInteractorProvider implements Provider<GetUnreadDiscussionsCountInteractor> {
      private final ProfileDependencies profileDependencies;

      GetUnreadDiscussionsCountInteractorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public GetUnreadDiscussionsCountInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getDiscussionsInteractor());
      }
    }

    private static final class CheckShouldShowTopBarSubscriptionButtonInteractorProvider implements Provider<CheckShouldShowTopBarSubscriptionButtonInteractor> {
      private final ProfileDependencies profileDependencies;

      CheckShouldShowTopBarSubscriptionButtonInteractorProvider(
          ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public CheckShouldShowTopBarSubscriptionButtonInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getSubscriptionActionsInteractor());
      }
    }

    private static final class ComplaintsInteractorProvider implements Provider<ComplaintsInteractor> {
      private final ProfileDependencies profileDependencies;

      ComplaintsInteractorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public ComplaintsInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getComplaintsInteractor());
      }
    }

    private static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
      private final ProfileDependencies profileDependencies;

      AnalyticsTrackerProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getAnalyticsTracker());
      }
    }

    private static final class EventMediatorProvider implements Provider<EventMediator> {
      private final ProfileDependencies profileDependencies;

      EventMediatorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public EventMediator get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getEventMediator());
      }
    }

    private static final class CoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
      private final ProfileDependencies profileDependencies;

      CoroutineDispatchersProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public CoroutineDispatchers get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getCoroutineDispatchers());
      }
    }

    private static final class AuthInteractorProvider implements Provider<AuthInteractor> {
      private final ProfileDependencies profileDependencies;

      AuthInteractorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public AuthInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getAuthInteractor());
      }
    }

    private static final class NavigationInnerApiProvider implements Provider<NavigationInnerApi> {
      private final ProfileDependencies profileDependencies;

      NavigationInnerApiProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public NavigationInnerApi get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getNavigationInnerApi());
      }
    }

    private static final class NavigationRouterProvider implements Provider<NavigationRouter> {
      private final ProfileDependencies profileDependencies;

      NavigationRouterProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public NavigationRouter get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getNavigationApi());
      }
    }

    private static final class CiceroneRouterProvider implements Provider<com.github.terrakok.cicerone.NavigatorHolder> {
      private final ProfileDependencies profileDependencies;

      CiceroneRouterProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public com.github.terrakok.cicerone.NavigatorHolder get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getRouter());
      }
    }

    private static final class GoogleSignInHandlerProvider implements Provider<GoogleSignInHandler> {
      private final ProfileDependencies profileDependencies;

      GoogleSignInHandlerProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public GoogleSignInHandler get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getGoogleAuthPresenter());
      }
    }

    private static final class ScreensCounterProvider implements Provider<ScreensCounter> {
      private final ProfileDependencies profileDependencies;

      ScreensCounterProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public ScreensCounter get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getScreensCounter());
      }
    }

    private static final class AdsDelegateFactoryProvider implements Provider<AdsDelegateFactory> {
      private final ProfileDependencies profileDependencies;

      AdsDelegateFactoryProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public AdsDelegateFactory get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getAdsPresenter());
      }
    }

    private static final class UserPostSourceProvider implements Provider<UserPostSource> {
      private final ProfileDependencies profileDependencies;

      UserPostSourceProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public UserPostSource get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getUserRepositorySource());
      }
    }

    private static final class SettingsLocalSourceProvider implements Provider<SettingsLocalSource> {
      private final ProfileDependencies profileDependencies;

      SettingsLocalSourceProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public SettingsLocalSource get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getMainSettings());
      }
    }

    private static final class ResultHandlerProvider implements Provider<ResultHandler> {
      private final ProfileDependencies profileDependencies;

      ResultHandlerProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public ResultHandler get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getResultHandler());
      }
    }

    private static final class ResourceManagerProvider implements Provider<ResourceManager> {
      private final ProfileDependencies profileDependencies;

      ResourceManagerProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public ResourceManager get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getResourceManager());
      }
    }

    private static final class ProfileUpdateNotificatorProvider implements Provider<ProfileUpdateNotificator> {
      private final ProfileDependencies profileDependencies;

      ProfileUpdateNotificatorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public ProfileUpdateNotificator get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getProfileUpdateNotificator());
      }
    }

    private static final class CommentCountNotificatorProvider implements Provider<CommentCountNotificator> {
      private final ProfileDependencies profileDependencies;

      CommentCountNotificatorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public CommentCountNotificator get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getCommentCountNotificator());
      }
    }

    private static final class VoteInteractorProvider implements Provider<VoteInteractor> {
      private final ProfileDependencies profileDependencies;

      VoteInteractorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public VoteInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getVoteInteractor());
      }
    }

    private static final class AdsRepositoryProvider implements Provider<AdsRepository> {
      private final ProfileDependencies profileDependencies;

      AdsRepositoryProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public AdsRepository get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getAdsInteractor());
      }
    }

    private static final class AddReactionsToContentInteractorProvider implements Provider<AddReactionsToContentInteractor> {
      private final ProfileDependencies profileDependencies;

      AddReactionsToContentInteractorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public AddReactionsToContentInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getAdminBansInteractor());
      }
    }

    private static final class PermanentlyBanUserInteractorProvider implements Provider<PermanentlyBanUserInteractor> {
      private final ProfileDependencies profileDependencies;

      PermanentlyBanUserInteractorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public PermanentlyBanUserInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getAdminModerationInteractor());
      }
    }

    private static final class TemporaryBanUserInteractorProvider implements Provider<TemporaryBanUserInteractor> {
      private final ProfileDependencies profileDependencies;

      TemporaryBanUserInteractorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public TemporaryBanUserInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getAdminReportsInteractor());
      }
    }

    private static final class DeleteUserPostInteractorProvider implements Provider<DeleteUserPostInteractor> {
      private final ProfileDependencies profileDependencies;

      DeleteUserPostInteractorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public DeleteUserPostInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getAdminUsersInteractor());
      }
    }

    private static final class GetCurrentUserInfoInteractorProvider implements Provider<GetCurrentUserInfoInteractor> {
      private final ProfileDependencies profileDependencies;

      GetCurrentUserInfoInteractorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public GetCurrentUserInfoInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getUserInteractor());
      }
    }

    private static final class CommentsInteractorProvider implements Provider<CommentsInteractor> {
      private final ProfileDependencies profileDependencies;

      CommentsInteractorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public CommentsInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getCommentsInteractor());
      }
    }

    private static final class GetCurrentUserIdInteractorProvider implements Provider<GetCurrentUserIdInteractor> {
      private final ProfileDependencies profileDependencies;

      GetCurrentUserIdInteractorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public GetCurrentUserIdInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getCurrentUserInteractor());
      }
    }

    private static final class ContentSubscriptionManagerProvider implements Provider<ContentSubscriptionManager> {
      private final ProfileDependencies profileDependencies;

      ContentSubscriptionManagerProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public ContentSubscriptionManager get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getContentSubscriptionsInteractor());
      }
    }

    private static final class PushSettingsSourceProvider implements Provider<PushSettingsSource> {
      private final ProfileDependencies profileDependencies;

      PushSettingsSourceProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public PushSettingsSource get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getUserNetworkSource());
      }
    }

    private static final class NetworkSettingsLocalSourceProvider implements Provider<NetworkSettingsLocalSource> {
      private final ProfileDependencies profileDependencies;

      NetworkSettingsLocalSourceProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public NetworkSettingsLocalSource get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getNetworkSettings());
      }
    }

    private static final class LanguageRepositoryProvider implements Provider<LanguageRepository> {
      private final ProfileDependencies profileDependencies;

      LanguageRepositoryProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public LanguageRepository get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getLanguageHolder());
      }
    }

    private static final class AppTypeHolderProvider implements Provider<AppTypeHolder> {
      private final ProfileDependencies profileDependencies;

      AppTypeHolderProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public AppTypeHolder get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getAppTypeHolder());
      }
    }

    private static final class HasUserActivePremiumInteractorProvider implements Provider<HasUserActivePremiumInteractor> {
      private final ProfileDependencies profileDependencies;

      HasUserActivePremiumInteractorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public HasUserActivePremiumInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getSubscriptionsLoader());
      }
    }

    private static final class GetSubscriptionSettingsVariantInteractorProvider implements Provider<GetSubscriptionSettingsVariantInteractor> {
      private final ProfileDependencies profileDependencies;

      GetSubscriptionSettingsVariantInteractorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public GetSubscriptionSettingsVariantInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getSubscriptionsRepositoryInteractor());
      }
    }

    /**
     * The Context is not held here; each get asks the dependencies again and returns whatever that
     * call gives.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final ProfileDependencies profileDependencies;

      ContextProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getContext());
      }
    }

    private static final class GetUserActiveSubscriptionPeriodsInteractorProvider implements Provider<GetUserActiveSubscriptionPeriodsInteractor> {
      private final ProfileDependencies profileDependencies;

      GetUserActiveSubscriptionPeriodsInteractorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public GetUserActiveSubscriptionPeriodsInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getSubscriptionsInteractor());
      }
    }

    private static final class GetSubscriptionRemoteConfigStatusInteractorProvider implements Provider<GetSubscriptionRemoteConfigStatusInteractor> {
      private final ProfileDependencies profileDependencies;

      GetSubscriptionRemoteConfigStatusInteractorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public GetSubscriptionRemoteConfigStatusInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getSubscriptionsStateInteractor());
      }
    }

    private static final class LiveSourceProvider implements Provider<LiveSource> {
      private final ProfileDependencies profileDependencies;

      LiveSourceProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public LiveSource get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getMainNetworkSource());
      }
    }

    private static final class SendCommentInteractorProvider implements Provider<SendCommentInteractor> {
      private final ProfileDependencies profileDependencies;

      SendCommentInteractorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public SendCommentInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getCommentEditInteractor());
      }
    }

    private static final class DeleteCommentInteractorProvider implements Provider<DeleteCommentInteractor> {
      private final ProfileDependencies profileDependencies;

      DeleteCommentInteractorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public DeleteCommentInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getCommentReplyInteractor());
      }
    }

    private static final class EditCommentInteractorProvider implements Provider<EditCommentInteractor> {
      private final ProfileDependencies profileDependencies;

      EditCommentInteractorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public EditCommentInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getCommentDeleteInteractor());
      }
    }

    private static final class DeleteUserCommentInteractorProvider implements Provider<DeleteUserCommentInteractor> {
      private final ProfileDependencies profileDependencies;

      DeleteUserCommentInteractorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public DeleteUserCommentInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getAdminRightsInteractor());
      }
    }

    private static final class AppUtilsProvider implements Provider<AppUtils> {
      private final ProfileDependencies profileDependencies;

      AppUtilsProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public AppUtils get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getUtilHelper());
      }
    }

    private static final class CountriesInteractorProvider implements Provider<GetCountriesInteractor> {
      private final ProfileDependencies profileDependencies;

      CountriesInteractorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public GetCountriesInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getCountriesInteractor());
      }
    }

    /**
     * Same type as ApiKeyProvider and BaseUrlProvider. The compiler will not catch a mix-up where
     * any of these is passed.
     */
    private static final class BuildFlavorProvider implements Provider<String> {
      private final ProfileDependencies profileDependencies;

      BuildFlavorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public String get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getBuildFlavor());
      }
    }

    /**
     * Returns the dependency's value unchanged on every get. Its only reader is the rules binding
     * in initialize5.
     */
    private static final class ApiKeyProvider implements Provider<String> {
      private final ProfileDependencies profileDependencies;

      ApiKeyProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public String get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getApiKey());
      }
    }

    private static final class SetNetworkMonitorEnabledInteractorProvider implements Provider<SetNetworkMonitorEnabledInteractor> {
      private final ProfileDependencies profileDependencies;

      SetNetworkMonitorEnabledInteractorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public SetNetworkMonitorEnabledInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getSettingsRestrictionsInteractor());
      }
    }

    private static final class CheckNetworkMonitorEnabledInteractorProvider implements Provider<CheckNetworkMonitorEnabledInteractor> {
      private final ProfileDependencies profileDependencies;

      CheckNetworkMonitorEnabledInteractorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public CheckNetworkMonitorEnabledInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getSettingsFacade());
      }
    }

    private static final class SetLogServerEnabledInteractorProvider implements Provider<SetLogServerEnabledInteractor> {
      private final ProfileDependencies profileDependencies;

      SetLogServerEnabledInteractorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public SetLogServerEnabledInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getSettingsInteractor());
      }
    }

    private static final class CheckLogServerEnabledInteractorProvider implements Provider<CheckLogServerEnabledInteractor> {
      private final ProfileDependencies profileDependencies;

      CheckLogServerEnabledInteractorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public CheckLogServerEnabledInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getThemeSettingsInteractor());
      }
    }

    private static final class CheckIsFirebaseTestAppEnabledInteractorProvider implements Provider<CheckIsFirebaseTestAppEnabledInteractor> {
      private final ProfileDependencies profileDependencies;

      CheckIsFirebaseTestAppEnabledInteractorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public CheckIsFirebaseTestAppEnabledInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getSettingsAccessor());
      }
    }

    private static final class NotificationSettingsInteractorProvider implements Provider<NotificationSettingsInteractor> {
      private final ProfileDependencies profileDependencies;

      NotificationSettingsInteractorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public NotificationSettingsInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getNotificationSettingsInteractor());
      }
    }

    private static final class FirebaseTestAppDisposableProvider implements Provider<FirebaseTestAppDisposable> {
      private final ProfileDependencies profileDependencies;

      FirebaseTestAppDisposableProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public FirebaseTestAppDisposable get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getPushTokenInteractor());
      }
    }

    private static final class CheckIfFirebaseTestAppSupportedInteractorProvider implements Provider<CheckIfFirebaseTestAppSupportedInteractor> {
      private final ProfileDependencies profileDependencies;

      CheckIfFirebaseTestAppSupportedInteractorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public CheckIfFirebaseTestAppSupportedInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getPushNotificationsInteractor());
      }
    }

    /**
     * Returns the dependency's value unchanged on every get. Its only reader is the
     * hidden-settings item binding in initialize5.
     */
    private static final class BaseUrlProvider implements Provider<String> {
      private final ProfileDependencies profileDependencies;

      BaseUrlProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public String get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getBaseUrl());
      }
    }

    private static final class ProfileSettingsInteractorProvider implements Provider<ProfileSettingsInteractor> {
      private final ProfileDependencies profileDependencies;

      ProfileSettingsInteractorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public ProfileSettingsInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getProfileSettingsInteractor());
      }
    }

    private static final class GetFakePremiumEnabledInteractorProvider implements Provider<GetFakePremiumEnabledInteractor> {
      private final ProfileDependencies profileDependencies;

      GetFakePremiumEnabledInteractorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public GetFakePremiumEnabledInteractor get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getSettingsGateway());
      }
    }
  }
}
