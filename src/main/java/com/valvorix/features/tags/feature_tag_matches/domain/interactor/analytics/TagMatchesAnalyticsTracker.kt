package com.valvorix.features.tags.feature_tag_matches.domain.interactor.analytics

import com.valvorix.common.common_models.domain.tags.TagCategory

/** Analytics of a tag's matches tab: ads, the calendar screen view and favourite taps. */
interface TagMatchesAnalyticsTracker {
    fun onAdClick(adUnitId: String)
    fun onAdShown(adUnitId: String)
    fun trackCalendarScreen(tagId: String, tagCategory: TagCategory)
    fun trackAddMatchToFavoritePressed()
    fun trackRemoveMatchFromFavoritePressed()
}
