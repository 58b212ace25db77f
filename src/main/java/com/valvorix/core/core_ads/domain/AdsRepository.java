/*
 * Declares the operations for ad configuration, slots and prices, for loading banner,
 * interstitial, native and rewarded ads, and for inserting, replacing and paging ads within item
 * lists. Methods that take a kotlin Continuation and return Object follow the Kotlin
 * suspend-function convention. Java callers must supply a continuation and be ready for a
 * suspension marker instead of a result. getAdsConfig, isAdVisible, isAdsEnabled and clearAll are
 * ordinary synchronous calls.
 */
package com.valvorix.core.core_ads.domain;

import java.util.List;

import com.valvorix.common.common_models.domain.ListItem;
import com.valvorix.common.common_models.domain.ads.AdManagerRequestModel;

import kotlin.coroutines.Continuation;

public interface AdsRepository {

    void clearAll();

    Object clearCache(Continuation continuation);

    Object fetchAdConfig(Continuation continuation);

    Object fetchAdSlots(Continuation continuation);

    Object fetchNextAd(Continuation continuation);

    Object fetchPrices(Continuation continuation);

    ListItem getAdsConfig();

    Object insertAds(int adPosition, List items, AdManagerRequestModel adManagerRequestModel, Continuation continuation);

    /**
     * Answers directly from the given screen count, with no continuation involved.
     */
    boolean isAdVisible(int currentScreensCount);

    boolean isAdsEnabled();

    Object loadAds(Continuation continuation);

    Object loadBanner(Continuation continuation);

    Object loadInterstitial(Continuation continuation);

    Object loadNative(Continuation continuation);

    Object loadRewarded(Continuation continuation);

    Object loadSettings(Continuation continuation);

    /**
     * Takes the same request model type that insertAds, replaceAds and updateAdsPage receive.
     */
    Object markAdShown(AdManagerRequestModel adManagerRequestModel, Continuation continuation);

    Object refreshAds(Continuation continuation);

    Object replaceAds(int currentPage, List uiItems, AdManagerRequestModel adManagerRequestModel, Continuation continuation);

    Object resetAds(Continuation continuation);

    Object saveAd(AdManagerRequestModel adManagerRequestModel, Continuation continuation);

    Object syncAds(Continuation continuation);

    Object trackAdClick(Continuation continuation);

    Object updateAdsPage(int i, int i2, List list, AdManagerRequestModel adManagerRequestModel, Continuation continuation);
}
