/*
 * Fills the news page's dependency interface from fourteen components and the app router, so
 * changing where the page gets a collaborator is done here. Each getter is an expression body that
 * is evaluated on every call, and nothing is cached. Comments-related members are split across
 * three parameters: two of type FeatureCommentsComponentApi and one common_bl CommentsApi.
 */
package com.valvorix.common.common_main.di.application_modules

import com.example.feature_complaints_core.di.ComplaintsComponent
import com.valvorix.common.common_bl.admin.di.AdminComponent
import com.valvorix.common.common_bl.ads.di.AdsBlApi
import com.valvorix.common.common_bl.comments.di.CommentsApi
import com.valvorix.common.common_bl.user.di.UserComponent
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_ads.di.AdsComponent
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.features.content.feature_content_core.di.ContentFeatureComponent
import com.valvorix.features.content.feature_content_news.di.NewsDependencies
import com.valvorix.features.feature_comments.di.FeatureCommentsComponentApi
import com.valvorix.features.feature_vote_core.di.VoteCoreComponent

/**
 * What the news page takes from the app's components; it only forwards, reading the component on
 * each call. The comments list and actions come from the comments feature, the comment filters
 * from the comments business logic (commentViewModelApi).
 */
class ContentNewsComponentImpl internal constructor(
    private val analyticsCoreApi: AnalyticsApi,
    private val commonUtilsApi: AppComponent,
    private val networkCoreApi: NetworkComponent,
    private val adsCoreApi: AdsComponent,
    private val featureCommentsApi: FeatureCommentsComponentApi,
    private val voteCoreApi: VoteCoreComponent,
    private val complaintsCoreApi: ComplaintsComponent,
    private val settingsCoreApi: SettingsComponent,
    private val featureContentCoreApi: ContentFeatureComponent,
    private val appNavigator: NavigationRouter,
    private val adsApi: AdsBlApi,
    private val userApi: UserComponent,
    private val adminApi: AdminComponent,
    private val commentsApi: FeatureCommentsComponentApi,
    private val commentViewModelApi: CommentsApi,
) : NewsDependencies {
    override fun getResourceManager() = commonUtilsApi.resourceManager
    override fun getCommentCountNotificator() = commonUtilsApi.commentCountNotificator
    override fun getAuthNotification() = commonUtilsApi.authNotification
    override fun getAnalytics() = analyticsCoreApi.getAnalyticsTracker()
    override fun getNavigation() = appNavigator
    override fun getMainSettings() = settingsCoreApi.mainSettings
    override fun getAppTypeHolder() = commonUtilsApi.appTypeHolder
    override fun getEventMediator() = commonUtilsApi.eventMediator
    override fun getCoroutines() = commonUtilsApi.dispatchers

    /**
     * The ads core component supplies the controller, presenter and config. The banner and dugout
     * interactors lower down come from adsApi, a separate business-logic component.
     */
    override fun getAdsControl() = adsCoreApi.adsController()
    override fun getAds() = adsCoreApi.adsPresenter()
    override fun getAdsDomain() = adsCoreApi.adsConfig()

    /**
     * Content, both analytics interactors and the match widget come from featureContentCoreApi, a
     * ContentFeatureComponent, which is the type ContentFeatureComponentFactory builds from
     * ContentFeatureDependencies.
     */
    override fun getContentInteractor() = featureContentCoreApi.contentInteractor()
    /**
     * The news page receives the match events source, not the comments feed source that the
     * comments feature is given.
     */
    override fun getNetworkSource() = networkCoreApi.provideMatchEventsSource()

    /**
     * Analytics and the list interactor come from featureCommentsApi. The delete, vote and generic
     * actions come from commentsApi, the second FeatureCommentsComponentApi parameter. If both are
     * given the same instance, the split has no effect.
     */
    override fun getCommentsAnalytics() = featureCommentsApi.analyticsInteractor
    override fun getCommentsInteractor() = featureCommentsApi.listInteractor
    /**
     * Only the comment filters come from commentViewModelApi, the common_bl CommentsApi that
     * CommentsApiFactory yields.
     */
    override fun getCommentsDomain() = commentViewModelApi.getCommentsFiltersInfoInteractor
    override fun getCommentsActionInteractor() = commentsApi.deleteAction
    override fun getCommentActionB() = commentsApi.voteAction
    override fun getCommentsAction() = commentsApi.actionInteractor

    override fun getUserSettings() = settingsCoreApi.userSettings
    override fun getVoteInteractor() = voteCoreApi.voteInteractor
    override fun getContentAnalytics() = featureContentCoreApi.analyticsEventsInteractor()
    override fun getContentInteractionAnalytics() = featureContentCoreApi.analyticsInteractor()

    /**
     * All three are read from adsApi: the footer banner under getAdsConfig, the dugout content
     * under getAdsState and the header banner under getAdsInteractor. Match them by the right-hand
     * side, not by the getter name.
     */
    override fun getAdsConfig() = adsApi.getFooterBannerAdInteractor
    override fun getAdsState() = adsApi.getDugoutContentInteractor
    override fun getAdsInteractor() = adsApi.getHeaderBannerAdInteractor

    override fun getUserDomain() = userApi.getCurrentUserInfoInteractor
    override fun getScreensCounter() = commonUtilsApi.screensCounter
    override fun getComplaintsInteractor() = complaintsCoreApi.interactor
    /**
     * The four admin getters map, in order, to reactions to content, permanent ban, temporary ban
     * and comment deletion. Each is a method call on adminApi, made anew on every call.
     */
    override fun getAdminProvider() = adminApi.addReactionsToContentInteractor()
    override fun getAdminRole() = adminApi.permanentlyBanUserInteractor()
    override fun getAdminFeature() = adminApi.temporaryBanUserInteractor()
    override fun getAdminCheck() = adminApi.deleteUserCommentInteractor()
    override fun getMatchWidgetInteractor() = featureContentCoreApi.matchWidgetInteractor()
}
