/*
 * Supplies TagTransfersComponent from TagsModule.createTagTransfersApi. On each call, get()
 * resolves every provider in the order utils, analytics, settings, transfers, tournaments,
 * coreAds, news, ads, navigation, commonTool. It passes the results with the module to the static
 * provideTagTransfers, which calls the module and rejects a null result. Unlike the other tag
 * factories in this package, it takes no network provider.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.ads.di.AdsBlApi;
import com.valvorix.common.common_bl.news.di.NewsApi;
import com.valvorix.common.common_bl.tournaments.di.TournamentsApi;
import com.valvorix.common.common_bl.transfers.di.TransfersApi;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.common_tool.di.CommonToolApi;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_ads.di.AdsComponent;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.features.tags.feature_tag_transfers.di.TagTransfersComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds TagTransfersComponent from ten providers. coreAdsProvider yields the core AdsComponent
 * and adsProvider yields AdsBlApi. That is the reverse of TagsMainFeedFactory, where the plain
 * name ads is the core type.
 */
public final class TagTransfersFactory implements Factory {
    /**
     * Receives the call to createTagTransfersApi; if it is null, provideTagTransfers fails with
     * NullPointerException before any module code runs.
     */
    private final TagsModule module;

    private final Provider utilsProvider;

    private final Provider analyticsProvider;

    private final Provider settingsProvider;

    /**
     * Yields TransfersApi, the fourth argument to the module method.
     */
    private final Provider transfersProvider;

    private final Provider tournamentsProvider;

    private final Provider coreAdsProvider;

    /**
     * Yields NewsApi, which sits between the two ads providers, so all three are easy to misplace.
     */
    private final Provider newsProvider;

    private final Provider adsProvider;

    private final Provider navigationProvider;

    /**
     * Yields CommonToolApi, the last argument; it is read last, so it is never reached if any
     * earlier provider or cast throws.
     */
    private final Provider commonToolProvider;

    /**
     * Only stores the eleven references, and no provider is resolved or validated until get().
     */
    public TagTransfersFactory(TagsModule module, Provider utilsProvider,
            Provider analyticsProvider, Provider settingsProvider,
            Provider transfersProvider, Provider tournamentsProvider,
            Provider coreAdsProvider, Provider newsProvider, Provider adsProvider,
            Provider navigationProvider, Provider commonToolProvider) {
        this.module = module;
        this.utilsProvider = utilsProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.transfersProvider = transfersProvider;
        this.tournamentsProvider = tournamentsProvider;
        this.coreAdsProvider = coreAdsProvider;
        this.newsProvider = newsProvider;
        this.adsProvider = adsProvider;
        this.navigationProvider = navigationProvider;
        this.commonToolProvider = commonToolProvider;
    }

    public static TagTransfersFactory create(TagsModule module, Provider utilsProvider,
            Provider analyticsProvider, Provider settingsProvider,
            Provider transfersProvider, Provider tournamentsProvider,
            Provider coreAdsProvider, Provider newsProvider, Provider adsProvider,
            Provider navigationProvider, Provider commonToolProvider) {
        // Uses the same argument order as the constructor, and a factory built either way behaves
        // identically.
        return new TagTransfersFactory(module, utilsProvider, analyticsProvider, settingsProvider, transfersProvider, tournamentsProvider, coreAdsProvider, newsProvider, adsProvider, navigationProvider, commonToolProvider);
    }

    public static TagTransfersComponent provideTagTransfers(
            TagsModule instance, AppComponent utils, AnalyticsApi analytics,
            SettingsComponent settings, TransfersApi transfers,
            TournamentsApi tournaments, AdsComponent coreAds, NewsApi news,
            AdsBlApi ads, NavigationRouter navigation, CommonToolApi commonTool) {
        // The module receives coreAds sixth and ads eighth, matching the order of this method's
        // parameters.
        return Preconditions.checkNotNullFromProvides(instance.createTagTransfersApi(utils, analytics, settings, transfers, tournaments, coreAds, news, ads, navigation, commonTool));
    }

    @Override
    public TagTransfersComponent get() {
        // Example: if coreAdsProvider yields an object that is not an AdsComponent, the first five
        // providers resolve, then the cast throws ClassCastException, leaving news, ads,
        // navigation and commonTool unread.
        return provideTagTransfers(module, (AppComponent) this.utilsProvider.get(), (AnalyticsApi) this.analyticsProvider.get(), (SettingsComponent) this.settingsProvider.get(), (TransfersApi) this.transfersProvider.get(), (TournamentsApi) this.tournamentsProvider.get(), (AdsComponent) this.coreAdsProvider.get(), (NewsApi) this.newsProvider.get(), (AdsBlApi) this.adsProvider.get(), (NavigationRouter) this.navigationProvider.get(), (CommonToolApi) this.commonToolProvider.get());
    }
}
