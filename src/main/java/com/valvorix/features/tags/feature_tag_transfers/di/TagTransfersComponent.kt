/*
 * Lists what the tag transfers feature must be handed from outside: the transfer, window, news,
 * participant and banner interactors, plus navigation, analytics, events, resources, dates,
 * sharing and a transfers helper. Because it extends ModuleInjector, an instance can be passed to
 * TagTransfersDiHolder.setDependencies. From there, TagTransfersInjector reads these properties
 * lazily through Provider lambdas when it builds the team tab's view model.
 */
package com.valvorix.features.tags.feature_tag_transfers.di

import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.news.domain.NewsInteractor
import com.valvorix.common.common_bl.tournaments.domain.GetTournamentParticipantsInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTeamTransferWindowsInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTeamTransfersInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTournamentTransferWindowsInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTournamentTransfersInteractor
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.util.TransfersUtil
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.module_injector.ModuleInjector

/**
 * What the tag transfers screens take from the app (common_main TagsModule.TagTransfersDependencies),
 * registered in the app's dependencies map under this class.
 */
interface TagTransfersComponent : ModuleInjector {
    /**
     * The team injector wraps each interactor in a Provider, so the property is read when that
     * Provider is queried, not when the fragment is injected.
     */
    val getTeamTransferWindowsInteractor: GetTeamTransferWindowsInteractor
    val getTournamentTransfersInteractor: GetTournamentTransfersInteractor
    val navigationRouter: NavigationRouter
    val getTournamentTransferWindowsInteractor: GetTournamentTransferWindowsInteractor
    val getTeamTransfersInteractor: GetTeamTransfersInteractor
    val transfersUtil: TransfersUtil
    val eventMediator: EventMediator
    /**
     * The injector does not pass this on directly; it wraps it in TransfersAnalyticsImpl, which
     * adds the feature's event category.
     */
    val analyticsTracker: AnalyticsTracker
    /**
     * Shared by the team UI mapper, the news mapper and the filter mapper; each one is built with
     * this same instance.
     */
    val resourceManager: ResourceManager
    val getFooterBannerAdInteractor: GetFooterBannerAdInteractor
    val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor
    /**
     * Only the team UI mapper receives this, together with resourceManager.
     */
    val dateUtils: DateUtils
    /**
     * Injected into the fragment as its share helper as is, with no wrapper.
     */
    val imageShareHandler: ImageShareHandler
    val newsInteractor: NewsInteractor
    val getTournamentParticipantsInteractor: GetTournamentParticipantsInteractor
}
