package com.valvorix.core.core_ads.domain

import com.valvorix.common.common_models.domain.ads.AdTeaserModel

/** Loads the matches teaser custom native ad; null when there is no fill. */
interface AdStatusSource {
    suspend fun loadStatus(adUnitId: String, customFormatId: String): AdTeaserModel?
}
