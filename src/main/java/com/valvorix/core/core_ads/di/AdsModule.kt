/*
 * Binds the ads domain interfaces to their implementations for the Dagger graph. The AdsManager
 * built here is at the centre: the app-open source, the four custom-format sources and the
 * bet-and-watch loader all take it. Each custom-format source gets its own CustomFormatAdLoader.
 * Mappers come from their own providers, so replacing a mapper binding changes what those sources
 * emit. The presentation controls are built with no arguments, except the visibility control,
 * which needs the app name.
 */
package com.valvorix.core.core_ads.di

import android.content.Context
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_ads.domain.AdConfigSource
import com.valvorix.core.core_ads.domain.AdFetchSource
import com.valvorix.core.core_ads.domain.AdSlotSource
import com.valvorix.core.core_ads.domain.AdStatusSource
import com.valvorix.core.core_ads.domain.AdsBetAndWatchSource
import com.valvorix.core.core_ads.domain.AdsDataSource
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_ads.domain.FullscreenAdController
import com.valvorix.core.core_ads.domain.impl.AdsBetAndWatchImpl
import com.valvorix.core.core_ads.domain.impl.AdsManagerImpl
import com.valvorix.core.core_ads.domain.impl.AppOpenSourceImpl
import com.valvorix.core.core_ads.domain.impl.BettingOddsAdSource
import com.valvorix.core.core_ads.domain.impl.BookmakerWidgetAdSource
import com.valvorix.core.core_ads.domain.impl.CommentChatNativeAdSource
import com.valvorix.core.core_ads.domain.impl.CustomFormatAdLoader
import com.valvorix.core.core_ads.domain.impl.InterstitialAdImpl
import com.valvorix.core.core_ads.domain.impl.TeaserAdSource
import com.valvorix.core.core_ads.mapper.BettingOddsAdMapper
import com.valvorix.core.core_ads.mapper.BookmakerWidgetAdMapper
import com.valvorix.core.core_ads.mapper.NativeAdMappers
import com.valvorix.core.core_ads.mapper.PromoAdMapper
import com.valvorix.core.core_ads.mapper.TeaserAdMapper
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.core.core_ads.presentation.NoAdsDelegateFactory
import com.valvorix.core.core_ads.presentation.control.ActivityAdControl
import com.valvorix.core.core_ads.presentation.control.AdContainerControl
import com.valvorix.core.core_ads.presentation.control.CatfishAd
import com.valvorix.core.core_ads.presentation.control.CleverAdsInterstitial
import com.valvorix.core.core_ads.presentation.control.ConsentManager
import com.valvorix.core.core_ads.presentation.control.DugoutEmbedView
import com.valvorix.core.core_ads.presentation.control.VisibilityControl
import com.valvorix.core.core_ads.presentation.control.WebAdControl
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource
import com.valvorix.core.core_settings.data.network_settings.NetworkSettingsLocalSource
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Dispatchers

/**
 * No method carries a scope annotation, so the component decides which results are cached.
 * provideAdsConfig builds a manager for real ads (useTestAds false) with fixed banner and
 * postscript units. It calls init() before returning, so no consumer receives a manager that has
 * not been initialised.
 */
@Module
class AdsModule {

    /** The production ad units: AdsManagerImpl's fixed ids and the remote config. */
    @Provides
    fun provideAdsConfig(
        context: Context,
        coroutines: CoroutineDispatchers,
        remoteSettings: RemoteConfigSource,
        networkSettings: NetworkSettingsLocalSource,
        eventMediator: EventMediator,
        appInitialData: AppInitialData,
    ): AdsManager = AdsManagerImpl(
        useTestAds = false,
        bannerAdUnit = "",
        postscriptAdUnit = "",
        remoteConfigSource = remoteSettings,
        appInitialData = appInitialData,
        dispatcherProvider = coroutines,
        eventMediator = eventMediator,
        networkSettingsLocalSource = networkSettings,
    ).also { it.init() }

    /**
     * Feeds get NoAdsDelegateFactory. Its ad delegates draw header, footer and comment banners and
     * render nothing for native ad slots.
     */
    @Provides
    fun provideAdsPresenter(): AdsDelegateFactory = NoAdsDelegateFactory()

    @Provides
    fun providePlacementRepository(): FullscreenAdController = InterstitialAdImpl()

    /**
     * App-open ads load through AppOpenSourceImpl, which gets the AdsManager from provideAdsConfig
     * and the injected dispatchers.
     */
    @Provides
    fun provideTracker(context: Context, adsRepository: AdsManager, coroutines: CoroutineDispatchers): AdsDataSource =
        AppOpenSourceImpl(context, adsRepository, coroutines)

    @Provides
    fun provideInteractorMapper(): TeaserAdMapper = TeaserAdMapper()

    /**
     * Builds the matches teaser source. Its loader runs on coroutines.main and checks the
     * manager's ads switch before each request, and results go through the TeaserAdMapper from
     * provideInteractorMapper.
     */
    @Provides
    fun provideAdsInteractor(
        context: Context,
        adsRepository: AdsManager,
        mapper: TeaserAdMapper,
        coroutines: CoroutineDispatchers,
    ): AdStatusSource = TeaserAdSource(CustomFormatAdLoader(context, adsRepository, coroutines.main), mapper)

    @Provides
    fun provideController(): WebAdControl = DugoutEmbedView()

    @Provides
    fun provideBannerMapper(): BookmakerWidgetAdMapper = BookmakerWidgetAdMapper()

    /**
     * The bookmaker widget source is built the same way as the teaser source, with its own loader
     * instance.
     */
    @Provides
    fun provideBannerRepository(
        context: Context,
        adsRepository: AdsManager,
        mapper: BookmakerWidgetAdMapper,
        coroutines: CoroutineDispatchers,
    ): AdSlotSource = BookmakerWidgetAdSource(CustomFormatAdLoader(context, adsRepository, coroutines.main), mapper)

    @Provides
    fun provideNativeAdMappers(): NativeAdMappers = NativeAdMappers()

    /**
     * The bet-and-watch loader receives the whole dispatchers object, not only main, plus the
     * native mappers binding.
     */
    @Provides
    fun provideAdsLoader(
        context: Context,
        adsRepository: AdsManager,
        mapper: NativeAdMappers,
        coroutines: CoroutineDispatchers,
    ): AdsBetAndWatchSource = AdsBetAndWatchImpl(adsRepository, mapper, context, coroutines)

    /**
     * The betting odds source takes its mapper from provideConfigMapper below; Dagger resolves
     * bindings regardless of their order in the module.
     */
    @Provides
    fun provideAdsConfigRepository(
        context: Context,
        adsRepository: AdsManager,
        mapper: BettingOddsAdMapper,
        coroutines: CoroutineDispatchers,
    ): AdConfigSource = BettingOddsAdSource(CustomFormatAdLoader(context, adsRepository, coroutines.main), mapper)

    @Provides
    fun provideConfigMapper(): BettingOddsAdMapper = BettingOddsAdMapper()

    @Provides
    fun provideActivityAdControl(): ActivityAdControl = ConsentManager()

    /**
     * Only the app name from AppTypeHolder reaches the interstitial control.
     */
    @Provides
    fun provideVisibilityControl(appTypeHolder: AppTypeHolder): VisibilityControl =
        CleverAdsInterstitial(appTypeHolder.appName)

    @Provides
    fun provideAnalyticsControl(): AdContainerControl = CatfishAd()

    /**
     * Unlike the other custom-format sources, this loader gets Dispatchers.Main directly rather
     * than the injected dispatchers, so swapping CoroutineDispatchers does not move this load. The
     * manager is also passed on its own, for the ads config lookup.
     */
    @Provides
    fun provideRemoteRepository(
        context: Context,
        adsRepository: AdsManager,
        remoteSettings: RemoteConfigSource,
        remoteMapper: PromoAdMapper,
    ): AdFetchSource = CommentChatNativeAdSource(
        CustomFormatAdLoader(context, adsRepository, Dispatchers.Main),
        adsRepository,
        remoteSettings,
        remoteMapper,
    )

    @Provides
    fun provideRemoteMapper(): PromoAdMapper = PromoAdMapper()
}
