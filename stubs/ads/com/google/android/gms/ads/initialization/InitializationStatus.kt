// Stand-in for the Mobile Ads start-up report (see com.google.android.gms.ads.MobileAds).
package com.google.android.gms.ads.initialization

class AdapterStatus(val description: String)

class InitializationStatus(val adapterStatusMap: Map<String, AdapterStatus>)
