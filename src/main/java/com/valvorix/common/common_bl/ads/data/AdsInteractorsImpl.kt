/*
 * Turns ad lookups from AdsManager and the ad sources into Result2 values through
 * ResultHandler.catchingResult. Most interactors go through the ad helper, which treats a null
 * answer, or empty dugout content, as NoAdException. The three custom native ads first fetch the
 * native config from AdsManager and then query their source with its template id and a unit id.
 * The two app open interactors instead collapse any failure to a null AdModel.
 */
package com.valvorix.common.common_bl.ads.data

import android.content.Context
import android.content.SharedPreferences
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
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.ads.AdPostscriptModel
import com.valvorix.common.common_utils.result_api.getOrNull
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_ads.domain.AdConfigSource
import com.valvorix.core.core_ads.domain.AdFetchSource
import com.valvorix.core.core_ads.domain.AdSlotSource
import com.valvorix.core.core_ads.domain.AdStatusSource
import com.valvorix.core.core_ads.domain.AdsDataSource
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_ads.models.AdModel

/** Thrown into a failed result when ads are off (premium, settings) or no ad was served. */
class NoAdException : Exception("No ad available")

/**
 * load runs inside catchingResult, and a null answer is thrown there as NoAdException; because T
 * is bound to Any, a successful result never holds null.
 */
private suspend fun <T : Any> ResultHandler.ad(load: suspend () -> T?): Result2<T> =
    catchingResult { load() ?: throw NoAdException() }

/**
 * Throws instead of returning null, and every use here sits inside an ad block, so a missing
 * native config fails the interactor before any source is asked.
 */
private fun AdsManager.nativeConfig(): AdPostscriptModel = getAdsConfig() ?: throw NoAdException()

/**
 * Declares no members of its own, so everything it offers comes from AdsRepository.
 */
class AdsRepositoryImpl(
    private val preferences: SharedPreferences,
    private val resultHandler: ResultHandler,
) : AdsRepository

class GetHeaderBannerAdInteractorImpl(
    private val resultHandler: ResultHandler,
    private val adsManager: AdsManager,
) : GetHeaderBannerAdInteractor {
    /**
     * The header, footer, banner, catfish and comment banner interactors differ only in which
     * AdsManager getter they wrap; each null answer becomes NoAdException.
     */
    override suspend fun execute() = resultHandler.ad { adsManager.getAdsHeaderBannerModel() }
}

class GetFooterBannerAdInteractorImpl(
    private val resultHandler: ResultHandler,
    private val adsManager: AdsManager,
) : GetFooterBannerAdInteractor {
    override suspend fun execute() = resultHandler.ad { adsManager.getAdsFooterBannerModel() }
}

class GetBannerAdInteractorImpl(
    private val resultHandler: ResultHandler,
    private val adsManager: AdsManager,
) : GetBannerAdInteractor {
    override suspend fun execute() = resultHandler.ad { adsManager.getAdsBannerModel() }
}

class GetCatfishAdInteractorImpl(
    private val resultHandler: ResultHandler,
    private val adsManager: AdsManager,
) : GetCatfishAdInteractor {
    override suspend fun execute() = resultHandler.ad { adsManager.getAdsCatfishModel() }
}

class GetChatOrCommentAABannerAdInteractorImpl(
    private val resultHandler: ResultHandler,
    private val adsManager: AdsManager,
) : GetAABannerAdInteractor {
    override suspend fun execute() = resultHandler.ad { adsManager.getAdsCommentAABanner() }
}

class GetChatOrCommentNativeBannerAdInteractorImpl(
    private val resultHandler: ResultHandler,
    private val adChatCommentSource: AdFetchSource,
) : GetAdsDetailsUseCase {
    /**
     * Asks the source for all its ads at once; a null from fetchAll fails with NoAdException.
     */
    override suspend fun execute() = resultHandler.ad { adChatCommentSource.fetchAll() }
}

/** The custom native ads below load with the native ad unit and format id that the ads manager gives. */
class GetBettingOddsAdInteractorImpl(
    private val resultHandler: ResultHandler,
    private val adsManager: AdsManager,
    private val adBettingOddsWidgetSource: AdConfigSource,
) : GetBettingOddsAdInteractor {
    override suspend fun execute() = resultHandler.ad {
        // nativeConfig runs first, so loadConfig is never called without a config; the unit id
        // comes before the template id in its arguments.
        adsManager.nativeConfig().let { adBettingOddsWidgetSource.loadConfig(it.adUnitId, it.adTemplateId) }
    }
}

class GetBookmakersWidgetAdInteractorImpl(
    private val resultHandler: ResultHandler,
    private val adsManager: AdsManager,
    private val adBookmakerWidgetSource: AdSlotSource,
) : GetBookmakersWidgetAdInteractor {
    override suspend fun execute() = resultHandler.ad {
        // Same pattern as the betting odds ad, but with loadSlot on the bookmaker source.
        adsManager.nativeConfig().let { adBookmakerWidgetSource.loadSlot(it.adUnitId, it.adTemplateId) }
    }
}

/** The teaser has its own ad unit. */
class GetTeaserAdInteractorImpl(
    private val resultHandler: ResultHandler,
    private val adTeaserSource: AdStatusSource,
    private val adsManager: AdsManager,
) : GetTeaserAdInteractor {
    override suspend fun execute() = resultHandler.ad {
        // Only the template id comes from the native config, yet a missing config still fails the
        // call, because nativeConfig runs before the teaser unit id is read.
        adsManager.nativeConfig().let { adTeaserSource.loadStatus(adsManager.getAdsTeaserUnitId(), it.adTemplateId) }
    }
}

/** The ads manager gives an empty content when ads are off. */
class GetDugoutContentInteractorImpl(
    private val resultHandler: ResultHandler,
    private val adsManager: AdsManager,
    private val adsRepository: AdsRepository,
    private val context: Context,
) : GetDugoutContentInteractor {
    /**
     * ifEmpty turns empty content into null, so the ad helper reports it as NoAdException; for
     * example, an empty result fails while any non-empty one succeeds.
     */
    override suspend fun getDugoutContent() = resultHandler.ad { adsManager.getAdsDugoutContent().ifEmpty { null } }
}

class GetAppOpenAdInteractorImpl(
    private val resultHandler: ResultHandler,
    private val appOpenSource: AdsDataSource,
) : GetAppOpenAdInteractor {
    /**
     * No NoAdException is raised here: getOrNull turns a failed result into null, so callers only
     * test for null.
     */
    override suspend fun execute(): AdModel? = resultHandler.catchingResult { appOpenSource.getAppOpenAd() }.getOrNull()
}

/** Loads with the app open ad unit; none when ads are off or none is served. */
class LoadAppOpenAdInteractorImpl(
    private val resultHandler: ResultHandler,
    private val appOpenSource: AdsDataSource,
    private val adsManager: AdsManager,
) : LoadAppOpenAdInteractor {
    /**
     * isAdsEnabled is read first, so with ads off the source is never asked; a load that fails
     * inside catchingResult also ends as null through getOrNull.
     */
    override suspend fun execute(): AdModel? =
        if (adsManager.isAdsEnabled()) resultHandler.catchingResult { appOpenSource.loadAppOpenAd(adsManager.getAdsAppOpenUnitId()) }.getOrNull() else null
}
