package com.valvorix.core.core_ads.di;

import com.valvorix.core.core_ads.domain.AdConfigSource;
import com.valvorix.core.core_ads.domain.AdFetchSource;
import com.valvorix.core.core_ads.domain.AdSlotSource;
import com.valvorix.core.core_ads.domain.AdStatusSource;
import com.valvorix.core.core_ads.domain.AdsDataSource;
import com.valvorix.core.core_ads.domain.AdsManager;
import com.valvorix.core.core_ads.domain.FullscreenAdController;
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory;
import com.valvorix.core.core_ads.presentation.control.ActivityAdControl;
import com.valvorix.core.core_ads.presentation.control.AdContainerControl;
import com.valvorix.core.core_ads.presentation.control.VisibilityControl;
import com.valvorix.core.core_ads.presentation.control.WebAdControl;

/**
 * Entry points of the ads graph. Pick by return type, since names do not match it (adsConfig
 * returns AdsManager). Some accessors return one shared instance per component, others build a
 * new one per call; see AdsComponentImpl.
 */
public interface AdsComponent {

    AdConfigSource adsConfigRepository();
    AdStatusSource adsInteractor();
    AdsManager adsConfig();
    AdSlotSource bannerRepository();
    AdsDataSource adsTracker();
    WebAdControl adsController();
    ActivityAdControl adsStateControl();
    AdsDelegateFactory adsPresenter();
    FullscreenAdController placementRepository();
    VisibilityControl visibilityControl();
    AdContainerControl analyticsControl();
    AdFetchSource remoteRepository();
}
