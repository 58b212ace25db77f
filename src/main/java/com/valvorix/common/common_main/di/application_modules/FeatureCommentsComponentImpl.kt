/*
 * Fills the comments feature's dependency interface from eleven components and the app router, so
 * changing where the feature gets a collaborator is done here. Every getter is an expression body
 * evaluated at call time; only the navigator is held directly. Two different network sources are
 * handed out, the comments feed and the content reaction source.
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
import com.valvorix.features.feature_comments.di.FeatureCommentsDependencies
import com.valvorix.features.feature_vote_core.di.VoteCoreComponent

/**
 * What the comments feature takes from the app's components; it only forwards, reading the
 * component on each call. The getter names are the feature's own; their types say what each is.
 */
class FeatureCommentsComponentImpl internal constructor(
    private val commonUtilsApi: AppComponent,
    private val adsCoreApi: AdsComponent,
    private val analyticsCoreApi: AnalyticsApi,
    private val appNavigator: NavigationRouter,
    private val networkCoreApi: NetworkComponent,
    private val settingsCoreApi: SettingsComponent,
    private val voteCoreApi: VoteCoreComponent,
    private val complaintsCoreApi: ComplaintsComponent,
    private val adsApi: AdsBlApi,
    private val userApi: UserComponent,
    private val adminApi: AdminComponent,
    private val commentsApi: CommentsApi,
) : FeatureCommentsDependencies {
    override fun getVoteInteractor() = voteCoreApi.voteInteractor
    override fun getComplaintsInteractor() = complaintsCoreApi.interactor
    /**
     * The four admin getters reach adminApi through method calls: reactions to content, permanent
     * ban, temporary ban and comment deletion, in that order. ContentNewsComponentImpl wires the
     * same four interactors in the same order.
     */
    override fun getAdminRights() = adminApi.addReactionsToContentInteractor()
    override fun getAdminSettings() = adminApi.permanentlyBanUserInteractor()
    override fun getAdminModeration() = adminApi.temporaryBanUserInteractor()
    override fun getAdminCommentsStatus() = adminApi.deleteUserCommentInteractor()
    override fun getUserInteractor() = userApi.getCurrentUserInfoInteractor
    override fun getResultHandler() = commonUtilsApi.resultHandler
    override fun getUserSettings() = settingsCoreApi.userSettings
    /**
     * The presenter comes from the ads core component. The next three come from adsApi: the AA
     * banner interactor, the ads details use case and the footer banner interactor.
     */
    override fun getAdsPresenter() = adsCoreApi.adsPresenter()
    override fun getAdsGetter() = adsApi.getAABannerAdInteractor
    override fun getAdsSetter() = adsApi.getAdsDetailsUseCase
    override fun getAdsInteractor() = adsApi.getFooterBannerAdInteractor
    override fun getNavigator() = appNavigator
    override fun getContentBlocker() = commonUtilsApi.contentBlocker
    /**
     * Returns the auth notification from commonUtilsApi, the same member the news page receives as
     * getAuthNotification.
     */
    override fun getNotificationManager() = commonUtilsApi.authNotification
    override fun getAnalytics() = analyticsCoreApi.getAnalyticsTracker()
    override fun getCommentCountNotificator() = commonUtilsApi.commentCountNotificator
    override fun getScreensCounter() = commonUtilsApi.screensCounter
    override fun getResourceManager() = commonUtilsApi.resourceManager
    override fun getCoroutineDispatcher() = commonUtilsApi.dispatchers
    override fun getAppTypeHolder() = commonUtilsApi.appTypeHolder
    /**
     * Comment filters come from commentsApi, the common_bl CommentsApi.
     */
    override fun getCommentsInteractor() = commentsApi.getCommentsFiltersInfoInteractor
    /**
     * This is the comments feed source, the same call CommentsComponentImpl uses for the comments
     * business logic. getNetworkSource below returns the content reaction source instead.
     */
    override fun getNetworkHandler() = networkCoreApi.provideCommentsFeedSource()
    override fun getNetworkSource() = networkCoreApi.provideContentReactionSource()
}
