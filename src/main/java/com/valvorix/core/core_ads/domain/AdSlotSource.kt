package com.valvorix.core.core_ads.domain

import com.valvorix.common.common_models.domain.ads.AdBookmakerWidgetModel

/** Loads the bookmaker widget custom native ad; null when there is no fill. */
interface AdSlotSource {
    suspend fun loadSlot(adUnitId: String, customFormatId: String): AdBookmakerWidgetModel?
}
