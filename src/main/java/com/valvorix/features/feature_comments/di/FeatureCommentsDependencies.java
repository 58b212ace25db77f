/*
 * Lists every object the comments feature takes from outside, and is the only input its builder
 * requires. The component never caches these getters itself: most are called each time one of its
 * providers is asked and some by direct getters, so an implementation is queried repeatedly over
 * the component's life. A getter that returns null makes that request fail with
 * NullPointerException rather than failing at build time.
 */
package com.valvorix.features.feature_comments.di;

import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor;
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor;
import com.valvorix.common.common_bl.admin.domain.DeleteUserCommentInteractor;
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor;
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor;
import com.valvorix.common.common_bl.ads.domain.GetAABannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetAdsDetailsUseCase;
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor;
import com.valvorix.common.common_bl.comments.domain.GetCommentsFiltersInfoInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor;
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.content_blocker.ContentBlocker;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.CommentsFeedSource;
import com.valvorix.core.core_network.source.ContentReactionSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor;
import com.valvorix.module_injector.ModuleInjector;

/**
 * Зависимости из ядра
 */
public interface FeatureCommentsDependencies extends ModuleInjector {

    VoteInteractor getVoteInteractor();

    ComplaintsInteractor getComplaintsInteractor();

    AddReactionsToContentInteractor getAdminRights();

    PermanentlyBanUserInteractor getAdminSettings();

    TemporaryBanUserInteractor getAdminModeration();

    DeleteUserCommentInteractor getAdminCommentsStatus();

    GetCurrentUserInfoInteractor getUserInteractor();

    /**
     * Shared by both repositories, the comment repository and the comments feed one.
     */
    ResultHandler getResultHandler();

    UserDataLocalSource getUserSettings();

    AdsDelegateFactory getAdsPresenter();

    GetAABannerAdInteractor getAdsGetter();

    GetAdsDetailsUseCase getAdsSetter();

    GetFooterBannerAdInteractor getAdsInteractor();

    NavigationRouter getNavigator();

    ContentBlocker getContentBlocker();

    AuthNotificationController getNotificationManager();

    /**
     * Read directly by getAnalyticsInteractor on every call, and also through the analytics
     * factory.
     */
    AnalyticsTracker getAnalytics();

    CommentCountNotificator getCommentCountNotificator();

    ScreensCounter getScreensCounter();

    /**
     * Used by the tags mapper and by the CommentInputController made for each comments screen
     * injection.
     */
    ResourceManager getResourceManager();

    /**
     * Both DoubleCheck-scoped interactors take these dispatchers when they are first created.
     */
    CoroutineDispatchers getCoroutineDispatcher();

    /**
     * Needed by both comment mappers.
     */
    AppTypeHolder getAppTypeHolder();

    GetCommentsFiltersInfoInteractor getCommentsInteractor();

    CommentsFeedSource getNetworkHandler();

    /**
     * Read for the comment repository, including a fresh read on every edit and delete interactor
     * request.
     */
    ContentReactionSource getNetworkSource();
}
