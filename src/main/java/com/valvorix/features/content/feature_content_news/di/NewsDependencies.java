/*
 * Declares what the host must supply to the news component, one collaborator per getter.
 * NewsInjectorImpl wraps each getter except getAdsControl in a provider that calls the getter anew
 * on each get and rejects null. getAdsControl is read directly when a fragment is injected. For
 * several getters the name and the return type disagree, and the return type decides what the
 * component does with the value.
 */
package com.valvorix.features.content.feature_content_news.di;

import com.example.feature_comments_api.domain.interactor.action.DeleteCommentInteractor;
import com.example.feature_comments_api.domain.interactor.action.EditCommentInteractor;
import com.example.feature_comments_api.domain.interactor.action.SendCommentInteractor;
import com.example.feature_comments_api.domain.interactor.analytics.CommentsAnalyticsInteractor;
import com.example.feature_comments_api.domain.interactor.comments.CommentsInteractor;
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor;
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor;
import com.valvorix.common.common_bl.admin.domain.DeleteUserCommentInteractor;
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor;
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor;
import com.valvorix.common.common_bl.ads.domain.GetDugoutContentInteractor;
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor;
import com.valvorix.common.common_bl.comments.domain.GetCommentsFiltersInfoInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor;
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_ads.domain.AdsManager;
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory;
import com.valvorix.core.core_ads.presentation.control.WebAdControl;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.MatchEventsSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.content.feature_content_core.domain.interactor.EmbedInteractor;
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.AnalyticsInteractor;
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.PairStateInteractor;
import com.valvorix.features.content.feature_content_core.domain.interactor.match_widget.MatchWidgetCreator;
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor;
import com.valvorix.module_injector.ModuleInjector;

public interface NewsDependencies extends ModuleInjector {

    // News common
    ResourceManager getResourceManager();

    CommentCountNotificator getCommentCountNotificator();

    AuthNotificationController getAuthNotification();

    AnalyticsTracker getAnalytics();

    NavigationRouter getNavigation();

    /**
     * Read, together with getNetworkSource, only by the news repository factory.
     */
    SettingsLocalSource getMainSettings();

    /**
     * One wrapper around this getter feeds both the comment item mapper and the comment tags
     * mapper.
     */
    AppTypeHolder getAppTypeHolder();

    EventMediator getEventMediator();

    /**
     * Goes both to the news interactor and to the presenter factory, so each receives whatever
     * this getter returns when its provider is read.
     */
    CoroutineDispatchers getCoroutines();

    // Ads
    WebAdControl getAdsControl();

    /**
     * Read through a per-fragment Lazy, so it is called at most once for each injected fragment.
     */
    AdsDelegateFactory getAds();

    AdsManager getAdsDomain();

    // Content
    EmbedInteractor getContentInteractor();

    /**
     * Only the news repository factory reads this source.
     */
    MatchEventsSource getNetworkSource();

    // Comments
    CommentsAnalyticsInteractor getCommentsAnalytics();

    CommentsInteractor getCommentsInteractor();

    /**
     * Returns the comment filter info interactor, which is the last argument of the presenter
     * factory.
     */
    GetCommentsFiltersInfoInteractor getCommentsDomain();

    /**
     * Deletion comes from this getter, editing from getCommentActionB and sending from
     * getCommentsAction, so wire these by return type.
     */
    DeleteCommentInteractor getCommentsActionInteractor();

    EditCommentInteractor getCommentActionB();

    SendCommentInteractor getCommentsAction();

    // Settings
    UserDataLocalSource getUserSettings();

    // Votes
    VoteInteractor getVoteInteractor();

    // Analytics
    PairStateInteractor getContentAnalytics();

    AnalyticsInteractor getContentInteractionAnalytics();

    // Ads
    GetFooterBannerAdInteractor getAdsConfig();

    /**
     * The three ads getters return, in order of declaration, the footer banner interactor
     * (getAdsConfig), the dugout content interactor (getAdsState) and the header banner interactor
     * (getAdsInteractor).
     */
    GetDugoutContentInteractor getAdsState();

    GetHeaderBannerAdInteractor getAdsInteractor();

    //User
    GetCurrentUserInfoInteractor getUserDomain();

    /**
     * Used only by the fragment, through a Lazy, and never passed to the presenter factory.
     */
    ScreensCounter getScreensCounter();

    ComplaintsInteractor getComplaintsInteractor();

    /**
     * The four admin getters supply, in order, content reactions, permanent ban, temporary ban and
     * user comment deletion, whatever their names say.
     */
    AddReactionsToContentInteractor getAdminProvider();

    PermanentlyBanUserInteractor getAdminRole();

    TemporaryBanUserInteractor getAdminFeature();

    DeleteUserCommentInteractor getAdminCheck();

    /**
     * Read only by the news interactor factory.
     */
    MatchWidgetCreator getMatchWidgetInteractor();
}
