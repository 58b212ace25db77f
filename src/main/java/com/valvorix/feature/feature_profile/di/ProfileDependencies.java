/*
 * Lists, as an interface extending ModuleInjector, each object the profile feature asks for from
 * outside itself. These are shared utilities, local and network data sources, and settings,
 * subscription, auth, comment, admin and navigation interactors, plus three app strings. Several
 * of these types, such as ResourceManager, ResultHandler, Context and the local sources, are also
 * arguments of the factories in this package.
 */
package com.valvorix.feature.feature_profile.di;

import android.content.Context;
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
import com.valvorix.common.common_utils.detectiton.dark_mode.DarkModeDetector;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.language.LanguageManager;
import com.valvorix.common.common_utils.language.LanguageRepository;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator;
import com.valvorix.common.common_utils.ui.profile_update_notificator.ProfileUpdateNotificator;
import com.valvorix.common.common_utils.util.AppUtils;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_ads.domain.AdsManager;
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
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor;
import com.example.feature_comments_api.domain.interactor.action.DeleteCommentInteractor;
import com.example.feature_comments_api.domain.interactor.action.EditCommentInteractor;
import com.example.feature_comments_api.domain.interactor.action.SendCommentInteractor;
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor;
import com.valvorix.module_injector.ModuleInjector;

/**
 * Holds only abstract accessors with no default bodies, so every implementation must return a
 * value for each one. Adding a method here forces every implementing class to change.
 */
public interface ProfileDependencies extends ModuleInjector {

    GetCountriesInteractor getCountriesInteractor();

    /**
     * ResourceManager is the argument that the discussion mapper, notifications state and settings
     * factories in this package pass to their module methods.
     */
    ResourceManager resourceManager();

    /**
     * ResultHandler also appears as an argument of the repository, rules, settings and
     * hidden-settings network factories in this package.
     */
    ResultHandler resultHandler();

    EventMediator eventMediator();

    AnalyticsTracker analyticsTracker();

    ScreensCounter screensCounter();

    /**
     * AppTypeHolder is one of the inputs the rules and settings factories here pass on to their
     * module methods.
     */
    AppTypeHolder appTypeHolder();

    AppUtils appUtils();

    AuthNotificationController authNotificationController();

    ProfileUpdateNotificator profileUpdateNotificator();

    CommentCountNotificator commentCountNotificator();

    GoogleSignInHandler googleSignInHandler();

    /**
     * LiveSource, ResultHandler, SettingsLocalSource and UserDataLocalSource are together the four
     * inputs ProfileRepositoryFactory passes on to build a DiscussionsRepository.
     */
    LiveSource liveSource();

    UserDataLocalSource userDataLocalSource();

    SettingsLocalSource settingsLocalSource();

    UserPostSource userPostSource();

    /**
     * NetworkSettingsLocalSource is the first argument of HiddenSettingsNetworkInteractorFactory's
     * module call.
     */
    NetworkSettingsLocalSource networkSettingsLocalSource();

    /**
     * Log-server and network-monitor settings come as separate set and check interactors, with
     * checkLogServerEnabledInteractor further down. Reading and writing each flag are therefore
     * two distinct dependencies.
     */
    SetLogServerEnabledInteractor setLogServerEnabledInteractor();

    CheckNetworkMonitorEnabledInteractor checkNetworkMonitorEnabledInteractor();

    SetNetworkMonitorEnabledInteractor setNetworkMonitorEnabledInteractor();

    NavigationRouter navigationRouter();

    /**
     * Returns the Cicerone NavigatorHolder, written with its full name because the type is not
     * imported. It sits beside navigationRouter and navigationInnerApi as another navigation
     * accessor.
     */
    com.github.terrakok.cicerone.NavigatorHolder ciceroneNavigation();

    /**
     * An Android Context; the settings factory and the hidden-settings context factory in this
     * package both take one.
     */
    Context context();

    CoroutineDispatchers coroutineDispatchers();

    ProfileSettingsInteractor profileSettingsInteractor();

    HasUserActivePremiumInteractor hasUserActivePremiumInteractor();

    ContentSubscriptionManager contentSubscriptionManager();

    GetFakePremiumEnabledInteractor getFakePremiumEnabledInteractor();

    /**
     * GetUserActiveSubscriptionPeriodsInteractor is the seventh and last argument of
     * ProfileSettingsInteractorFactory's module call.
     */
    GetUserActiveSubscriptionPeriodsInteractor getUserActiveSubscriptionPeriodsInteractor();

    GetSubscriptionSettingsVariantInteractor getSubscriptionSettingsVariantInteractor();

    /**
     * appVersionName, appPackageName and appFlavorName all return String, so only the method name
     * tells them apart, and mixing up two of them still compiles. The hidden-settings factories
     * here take a String parameter named appVersion.
     */
    String appVersionName();

    String appPackageName();

    String appFlavorName();

    AuthInteractor authInteractor();

    GetUnreadDiscussionsCountInteractor getUnreadDiscussionsCountInteractor();

    CommentsInteractor commentsInteractor();

    /**
     * The delete, send and edit comment interactors come from the feature_comments_api package,
     * unlike the common_bl types around them.
     */
    DeleteCommentInteractor deleteCommentInteractor();

    SendCommentInteractor sendCommentInteractor();

    EditCommentInteractor editCommentInteractor();

    ComplaintsInteractor complaintsInteractor();

    GetCurrentUserIdInteractor getCurrentUserIdInteractor();

    GetCurrentUserInfoInteractor getCurrentUserInfoInteractor();

    /**
     * The reaction, delete and ban interactors here all come from the common_bl admin package.
     */
    AddReactionsToContentInteractor addReactionsToContentInteractor();

    DeleteUserCommentInteractor deleteUserCommentInteractor();

    DeleteUserPostInteractor deleteUserPostInteractor();

    PermanentlyBanUserInteractor permanentlyBanUserInteractor();

    TemporaryBanUserInteractor temporaryBanUserInteractor();

    /**
     * The method is named adsRepository but returns an AdsManager, so callers must use this name
     * to obtain that type.
     */
    AdsManager adsRepository();

    AdsDelegateFactory adsDelegateFactory();

    NavigationInnerApi navigationInnerApi();

    NotificationSettingsInteractor notificationSettingsInteractor();

    VoteInteractor voteInteractor();

    PushSettingsSource pushSettingsSource();

    CheckLogServerEnabledInteractor checkLogServerEnabledInteractor();

    /**
     * FirebaseTestAppDisposable and CheckIfFirebaseTestAppSupportedInteractor come from this
     * feature's own domain.push package, not from common or core.
     */
    FirebaseTestAppDisposable firebaseTestAppDisposable();

    CheckIsFirebaseTestAppEnabledInteractor checkIsFirebaseTestAppEnabledInteractor();

    CheckIfFirebaseTestAppSupportedInteractor checkIfFirebaseTestAppSupportedInteractor();

    LanguageManager languageManager();

    LanguageRepository languageRepository();

    DarkModeDetector darkModeDetector();

    CheckShouldShowTopBarSubscriptionButtonInteractor checkShouldShowTopBarSubscriptionButtonInteractor();

    /**
     * The last accessor; an implementation missing any method above will not compile.
     */
    GetSubscriptionRemoteConfigStatusInteractor getSubscriptionRemoteConfigStatusInteractor();
}
