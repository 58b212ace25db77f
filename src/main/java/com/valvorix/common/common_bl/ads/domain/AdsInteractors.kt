package com.valvorix.common.common_bl.ads.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.ads.AaBannerModel
import com.valvorix.common.common_models.domain.ads.AdBettingOddsModel
import com.valvorix.common.common_models.domain.ads.AdBookmakerWidgetModel
import com.valvorix.common.common_models.domain.ads.AdCommentChatNativeBannerModel
import com.valvorix.common.common_models.domain.ads.AdTeaserModel
import com.valvorix.common.common_models.domain.ads.AdUnit
import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.core.core_ads.models.AdModel

// Each ad interactor fails (Result2.Error) when ads are off or no ad could be had.

interface GetHeaderBannerAdInteractor {
    suspend fun execute(): Result2<AdsHeaderBannerModel>
}

interface GetFooterBannerAdInteractor {
    suspend fun execute(): Result2<AdsFooterBannerModel>
}

interface GetBannerAdInteractor {
    suspend fun execute(): Result2<AdsBannerModel>
}

interface GetCatfishAdInteractor {
    suspend fun execute(): Result2<AdUnit>
}

/** The adaptive banner shown in chats and comments. */
interface GetAABannerAdInteractor {
    suspend fun execute(): Result2<AaBannerModel>
}

/** The native banner shown in chats and comments. */
interface GetAdsDetailsUseCase {
    suspend fun execute(): Result2<AdCommentChatNativeBannerModel>
}

interface GetTeaserAdInteractor {
    suspend fun execute(): Result2<AdTeaserModel>
}

interface GetBettingOddsAdInteractor {
    suspend fun execute(): Result2<AdBettingOddsModel>
}

interface GetBookmakersWidgetAdInteractor {
    suspend fun execute(): Result2<AdBookmakerWidgetModel>
}

/** The Dugout video player content for news. */
interface GetDugoutContentInteractor {
    suspend fun getDugoutContent(): Result2<String>
}

/** The app open ad loaded earlier, if any. */
interface GetAppOpenAdInteractor {
    suspend fun execute(): AdModel?
}

/** Loads the next app open ad. */
interface LoadAppOpenAdInteractor {
    suspend fun execute(): AdModel?
}

/** The ads' own local storage. */
interface AdsRepository
