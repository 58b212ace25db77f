package com.valvorix.core.core_ads.domain

import com.valvorix.common.common_models.domain.ads.AdBettingOddsModel

/** Loads the betting odds widget custom native ad; null when there is no fill. */
interface AdConfigSource {
    suspend fun loadConfig(adUnitId: String, customFormatId: String): AdBettingOddsModel?
}
