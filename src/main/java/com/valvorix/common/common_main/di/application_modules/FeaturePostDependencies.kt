/*
 * Adapts the app's ready components into the PostDependencies that the post feature consumes. It
 * receives sixteen component or API objects and a NavigationRouter through its constructor. Each
 * PostDependencies getter forwards to one of them, except getNavigation, which hands back the
 * router it was given. Nothing is cached or created here, so every getter asks its source again.
 * Getter names often differ from the type they return, so when tracing which interactor a caller
 * actually receives, go by the return type and the source call.
 */
package com.valvorix.common.common_main.di.application_modules

import com.example.feature_comments_api.domain.interactor.action.DeleteCommentInteractor
import com.example.feature_comments_api.domain.interactor.action.EditCommentInteractor
import com.example.feature_comments_api.domain.interactor.action.SendCommentInteractor
import com.example.feature_comments_api.domain.interactor.analytics.CommentsAnalyticsInteractor
import com.example.feature_comments_api.domain.interactor.comments.CommentsInteractor
import com.example.feature_complaints_core.di.ComplaintsComponent
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.di.AdminComponent
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserCommentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.di.AdsBlApi
import com.valvorix.common.common_bl.ads.domain.GetDugoutContentInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.best_posts.di.BestPostsComponent
import com.valvorix.common.common_bl.best_posts.domen.GetBestPostsInteractor
import com.valvorix.common.common_bl.comments.di.CommentsApi
import com.valvorix.common.common_bl.comments.domain.GetCommentsFiltersInfoInteractor
import com.valvorix.common.common_bl.user.di.UserComponent
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.content_blocker.ContentBlocker
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_ads.di.AdsComponent
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.core.core_ads.presentation.control.WebAdControl
import com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsApi
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_network.source.MatchEventsSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.features.content.feature_content_core.di.ContentFeatureComponent
import com.valvorix.features.content.feature_content_core.domain.interactor.EmbedInteractor
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.PairStateInteractor
import com.valvorix.features.content.feature_content_core.domain.interactor.match_widget.MatchWidgetCreator
import com.valvorix.features.content.feature_content_post.di.PostDependencies
import com.valvorix.features.feature_comments.di.FeatureCommentsComponentApi
import com.valvorix.features.feature_vote_core.di.VoteCoreComponent
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor

/**
 * Two parameters share the FeatureCommentsComponentApi type. featureCommentsApi backs the comment
 * analytics and edit getters, while featureCommentsApi2 backs delete, send and the comment list.
 * Because the types match, positional callers must keep the two in the declared order.
 */
class FeaturePostDependencies(
    private val analyticsApi: AnalyticsApi,
    private val adsComponent: AdsComponent,
    private val appComponent: AppComponent,
    private val contentSubscriptionsApi: ContentSubscriptionsApi,
    private val voteCoreComponent: VoteCoreComponent,
    private val complaintsComponent: ComplaintsComponent,
    private val featureCommentsApi: FeatureCommentsComponentApi,
    private val contentFeatureComponent: ContentFeatureComponent,
    private val featureCommentsApi2: FeatureCommentsComponentApi,
    private val settingsComponent: SettingsComponent,
    private val networkComponent: NetworkComponent,
    private val navigationRouter: NavigationRouter,
    private val bestPostsComponent: BestPostsComponent,
    private val adsBlApi: AdsBlApi,
    private val userComponent: UserComponent,
    private val adminComponent: AdminComponent,
    private val commentsApi: CommentsApi
) : PostDependencies {

    override fun getAnalyticsTracker(): AnalyticsTracker {
        // analyticsApi is used only here, for the tracker.
        return analyticsApi.getAnalyticsTracker()
    }

    override fun getAdsPresenter(): AdsDelegateFactory {
        // adsComponent backs three getters: adsPresenter() for this AdsDelegateFactory,
        // adsController() for getAdsControl and adsConfig() for getAdsRepository.
        return adsComponent.adsPresenter()
    }

    override fun getAppTypeHolder(): AppTypeHolder {
        // appComponent backs the most getters here, eight in all: app type, auth notification,
        // dispatchers, event mediator, resource manager, screens counter, comment count
        // notificator and content blocker.
        return appComponent.getAppTypeHolder()
    }

    override fun getAuthNotification(): AuthNotificationController {
        return appComponent.getAuthNotification()
    }

    override fun getContentSubscriptions(): ContentSubscriptionManager {
        // contentSubscriptionsApi, voteCoreComponent, complaintsComponent and bestPostsComponent
        // each back exactly one getter.
        return contentSubscriptionsApi.getInteractor()
    }

    override fun getVoteInteractor(): VoteInteractor {
        return voteCoreComponent.getVoteInteractor()
    }

    override fun getCommentsAnalytics(): CommentsAnalyticsInteractor {
        return featureCommentsApi.getAnalyticsInteractor()
    }

    override fun getComplaintsInteractor(): ComplaintsInteractor {
        return complaintsComponent.getInteractor()
    }

    override fun getCommentAction(): EditCommentInteractor {
        // Returns the EditCommentInteractor that featureCommentsApi exposes as getVoteAction(). It
        // comes from the same object as getCommentsAnalytics, not from featureCommentsApi2.
        return featureCommentsApi.getVoteAction()
    }

    override fun getUserSettings(): UserDataLocalSource {
        // settingsComponent supplies both the user settings here and the main settings in
        // getMainSettings.
        return settingsComponent.getUserSettings()
    }

    /**
     * Supplies the delete-comment interactor from featureCommentsApi2. The return type, not the
     * getter name, says which comment action this is.
     */
    override fun getCommentCreateAction(): DeleteCommentInteractor {
        return featureCommentsApi2.getDeleteAction()
    }

    override fun getCommentsStore(): CommentsInteractor {
        return featureCommentsApi2.getListInteractor()
    }

    override fun getCoroutineDispatchers(): CoroutineDispatchers {
        return appComponent.getDispatchers()
    }

    override fun getEventMediator(): EventMediator {
        return appComponent.getEventMediator()
    }

    /**
     * Content analytics is split across two interactors from contentFeatureComponent:
     * AnalyticsInteractor here and PairStateInteractor through getPostAnalytics.
     * getAnalyticsTracker is a separate tracker taken from analyticsApi.
     */
    override fun getContentAnalytics(): AnalyticsInteractor {
        return contentFeatureComponent.analyticsInteractor()
    }

    override fun getAdsControl(): WebAdControl {
        return adsComponent.adsController()
    }

    override fun getResourceManager(): ResourceManager {
        return appComponent.getResourceManager()
    }

    /**
     * Backed by adsConfig(), which the ads component exposes as AdsManager.
     */
    override fun getAdsRepository(): AdsManager {
        return adsComponent.adsConfig()
    }

    override fun getBestPostsInteractor(): GetBestPostsInteractor {
        return bestPostsComponent.getBestPostsInteractor()
    }

    override fun getScreensCounter(): ScreensCounter {
        return appComponent.getScreensCounter()
    }

    override fun getAdsSettings(): GetHeaderBannerAdInteractor {
        // The three banner and content getters read properties, not functions, on adsBlApi:
        // getHeaderBannerAdInteractor here, getDugoutContentInteractor for getAdsInteractor and
        // getFooterBannerAdInteractor for getAdsConfig.
        return adsBlApi.getHeaderBannerAdInteractor
    }

    override fun getMatchWidgetInteractor(): MatchWidgetCreator {
        // contentFeatureComponent backs four getters: content analytics, this match widget
        // creator, the embed interactor and getPostAnalytics.
        return contentFeatureComponent.matchWidgetInteractor()
    }

    override fun getMainSettings(): SettingsLocalSource {
        return settingsComponent.getMainSettings()
    }

    override fun getAdsInteractor(): GetDugoutContentInteractor {
        return adsBlApi.getDugoutContentInteractor
    }

    override fun getNavigation(): NavigationRouter {
        // This getter forwards to no component: it returns the constructor's NavigationRouter
        // unchanged, so every caller gets that same instance.
        return navigationRouter
    }

    override fun getAdsConfig(): GetFooterBannerAdInteractor {
        return adsBlApi.getFooterBannerAdInteractor
    }

    override fun getContentInteractor(): EmbedInteractor {
        return contentFeatureComponent.contentInteractor()
    }

    override fun getAdminPolicy(): TemporaryBanUserInteractor {
        // The five admin getters map onto adminComponent actions. This one gives temporary bans,
        // getAdminConfig deletes a user's post, getAdminAccess deletes a user's comment,
        // getAdminInteractor adds reactions and getAdminSettings gives permanent bans.
        return adminComponent.temporaryBanUserInteractor()
    }

    override fun getPostAnalytics(): PairStateInteractor {
        return contentFeatureComponent.analyticsEventsInteractor()
    }

    /**
     * Supplies the send-comment interactor from featureCommentsApi2, the same source as deleting
     * and the comment list.
     */
    override fun getCommentVoteAction(): SendCommentInteractor {
        return featureCommentsApi2.getActionInteractor()
    }

    override fun getAdminConfig(): DeleteUserPostInteractor {
        return adminComponent.deleteUserPostInteractor()
    }

    override fun getAdminAccess(): DeleteUserCommentInteractor {
        return adminComponent.deleteUserCommentInteractor()
    }

    override fun getAdminInteractor(): AddReactionsToContentInteractor {
        return adminComponent.addReactionsToContentInteractor()
    }

    override fun getCommentsInteractor(): GetCommentsFiltersInfoInteractor {
        // commentsApi is read only here, through its getCommentsFiltersInfoInteractor property.
        return commentsApi.getCommentsFiltersInfoInteractor
    }

    override fun getCommentCountNotificator(): CommentCountNotificator {
        return appComponent.getCommentCountNotificator()
    }

    override fun getAdminSettings(): PermanentlyBanUserInteractor {
        return adminComponent.permanentlyBanUserInteractor()
    }

    override fun getNetworkSource(): MatchEventsSource {
        // networkComponent is used only for this match events source.
        return networkComponent.provideMatchEventsSource()
    }

    override fun getContentBlocker(): ContentBlocker {
        return appComponent.getContentBlocker()
    }

    override fun getUserInteractor(): GetCurrentUserInfoInteractor {
        // userComponent is read as a property, getCurrentUserInfoInteractor, and backs only this
        // getter.
        return userComponent.getCurrentUserInfoInteractor
    }
}
