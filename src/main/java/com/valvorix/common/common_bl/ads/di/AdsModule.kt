/*
 * Builds the ads business-logic objects: a preferences-backed AdsRepository and one interactor per
 * ad placement, each wrapping the caller's ResultHandler. AdsModule has no fields, so every call
 * creates a new object, and the caller decides which AdsManager, source and repository instances
 * are shared. createDugoutContentInteractor takes an AdsRepository as input, so the caller must
 * create it with createAdsRepository first. Banner, catfish, chat/comment AA banner, footer and
 * header interactors need only AdsManager. The other placements also take their own source type or
 * the repository, with or without AdsManager.
 */
package com.valvorix.common.common_bl.ads.di

import android.content.Context
import android.preference.PreferenceManager
import com.valvorix.common.common_bl.ads.data.AdsRepositoryImpl
import com.valvorix.common.common_bl.ads.data.GetAppOpenAdInteractorImpl
import com.valvorix.common.common_bl.ads.data.GetBannerAdInteractorImpl
import com.valvorix.common.common_bl.ads.data.GetBettingOddsAdInteractorImpl
import com.valvorix.common.common_bl.ads.data.GetBookmakersWidgetAdInteractorImpl
import com.valvorix.common.common_bl.ads.data.GetCatfishAdInteractorImpl
import com.valvorix.common.common_bl.ads.data.GetChatOrCommentAABannerAdInteractorImpl
import com.valvorix.common.common_bl.ads.data.GetChatOrCommentNativeBannerAdInteractorImpl
import com.valvorix.common.common_bl.ads.data.GetDugoutContentInteractorImpl
import com.valvorix.common.common_bl.ads.data.GetFooterBannerAdInteractorImpl
import com.valvorix.common.common_bl.ads.data.GetHeaderBannerAdInteractorImpl
import com.valvorix.common.common_bl.ads.data.GetTeaserAdInteractorImpl
import com.valvorix.common.common_bl.ads.data.LoadAppOpenAdInteractorImpl
import com.valvorix.common.common_bl.ads.domain.AdsRepository
import com.valvorix.common.common_bl.ads.domain.GetAABannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetAdsDetailsUseCase
import com.valvorix.common.common_bl.ads.domain.GetAppOpenAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetBettingOddsAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetBookmakersWidgetAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetCatfishAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetDugoutContentInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetTeaserAdInteractor
import com.valvorix.common.common_bl.ads.domain.LoadAppOpenAdInteractor
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_ads.domain.AdConfigSource
import com.valvorix.core.core_ads.domain.AdFetchSource
import com.valvorix.core.core_ads.domain.AdSlotSource
import com.valvorix.core.core_ads.domain.AdStatusSource
import com.valvorix.core.core_ads.domain.AdsDataSource
import com.valvorix.core.core_ads.domain.AdsManager

class AdsModule {
    /**
     * Each call builds a new AdsRepositoryImpl. To make the dugout interactor work with the same
     * object as other repository users, pass this same instance to createDugoutContentInteractor.
     */
    fun createAdsRepository(
        context: Context,
        resultHandler: ResultHandler,
    ): AdsRepository {
        // The default preferences file is one per app package, so every repository made here reads
        // and writes the same stored values, even when built from different contexts.
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        return AdsRepositoryImpl(prefs, resultHandler)
    }

    /**
     * Shares the AdsDataSource type with createLoadAppOpenAdInteractor; getting the ad needs no
     * AdsManager, but loading it does.
     */
    fun createAppOpenAdInteractor(
        resultHandler: ResultHandler,
        appOpenSource: AdsDataSource
    ): GetAppOpenAdInteractor {
        return GetAppOpenAdInteractorImpl(resultHandler, appOpenSource)
    }

    /**
     * The banner, catfish, header and footer factories differ only in the Impl class they build;
     * each passes the ResultHandler and AdsManager through unchanged.
     */
    fun createBannerAdInteractor(
        resultHandler: ResultHandler,
        adsManager: AdsManager
    ): GetBannerAdInteractor {
        return GetBannerAdInteractorImpl(resultHandler, adsManager)
    }

    /**
     * Besides the shared AdsManager, betting odds also take an AdConfigSource.
     */
    fun createBettingOddsAdInteractor(
        resultHandler: ResultHandler,
        adsManager: AdsManager,
        adBettingOddsWidgetSource: AdConfigSource
    ): GetBettingOddsAdInteractor {
        return GetBettingOddsAdInteractorImpl(
            resultHandler,
            adsManager,
            adBettingOddsWidgetSource
        )
    }

    /**
     * This function takes the slot source before AdsManager, but the constructor below takes
     * AdsManager first, so callers passing arguments by position must follow this function's
     * order.
     */
    fun createBookmakersWidgetAdInteractor(
        resultHandler: ResultHandler,
        adBookmakerWidgetSource: AdSlotSource,
        adsManager: AdsManager
    ): GetBookmakersWidgetAdInteractor {
        return GetBookmakersWidgetAdInteractorImpl(
            resultHandler,
            adsManager,
            adBookmakerWidgetSource
        )
    }

    fun createCatfishAdInteractor(
        resultHandler: ResultHandler,
        adsManager: AdsManager
    ): GetCatfishAdInteractor {
        return GetCatfishAdInteractorImpl(resultHandler, adsManager)
    }

    /**
     * The return type is GetAABannerAdInteractor, which has no chat/comment prefix, so callers
     * depend only on that general banner interface.
     */
    fun createChatOrCommentAABannerAdInteractor(
        resultHandler: ResultHandler,
        adsManager: AdsManager
    ): GetAABannerAdInteractor {
        return GetChatOrCommentAABannerAdInteractorImpl(resultHandler, adsManager)
    }

    /**
     * Returned as GetAdsDetailsUseCase, not an interactor type, and backed by an AdFetchSource
     * instead of AdsManager.
     */
    fun createChatOrCommentNativeBannerAdInteractor(
        resultHandler: ResultHandler,
        adChatCommentSource: AdFetchSource
    ): GetAdsDetailsUseCase {
        return GetChatOrCommentNativeBannerAdInteractorImpl(resultHandler, adChatCommentSource)
    }

    /**
     * Needs both AdsManager and the repository, plus a Context that goes to the interactor as its
     * last argument, after the repository, unlike this parameter order.
     */
    fun createDugoutContentInteractor(
        resultHandler: ResultHandler,
        adsManager: AdsManager,
        context: Context,
        adsRepository: AdsRepository
    ): GetDugoutContentInteractor {
        return GetDugoutContentInteractorImpl(
            resultHandler,
            adsManager,
            adsRepository,
            context
        )
    }

    fun createFooterBannerAdInteractor(
        resultHandler: ResultHandler,
        adsManager: AdsManager
    ): GetFooterBannerAdInteractor {
        return GetFooterBannerAdInteractorImpl(resultHandler, adsManager)
    }

    fun createHeaderBannerAdInteractor(
        resultHandler: ResultHandler,
        adsManager: AdsManager
    ): GetHeaderBannerAdInteractor {
        return GetHeaderBannerAdInteractorImpl(resultHandler, adsManager)
    }

    /**
     * Unlike the bookmakers widget, the teaser source comes before AdsManager both in this
     * signature and in the constructor call.
     */
    fun createTeaserAdInteractor(
        resultHandler: ResultHandler,
        adTeaserSource: AdStatusSource,
        adsManager: AdsManager
    ): GetTeaserAdInteractor {
        return GetTeaserAdInteractorImpl(
            resultHandler,
            adTeaserSource,
            adsManager
        )
    }

    /**
     * Takes the same kind of AdsDataSource as createAppOpenAdInteractor, plus AdsManager
     * for requesting the ad.
     */
    fun createLoadAppOpenAdInteractor(
        resultHandler: ResultHandler,
        appOpenSource: AdsDataSource,
        adsManager: AdsManager
    ): LoadAppOpenAdInteractor {
        return LoadAppOpenAdInteractorImpl(resultHandler, appOpenSource, adsManager)
    }
}
