package com.valvorix.core.core_ads.models

import com.google.android.gms.ads.appopen.AppOpenAd

/** A loaded app-open ad, ready to show. */
class AdModel(val ad: AppOpenAd)
