package com.valvorix.features.tags.feature_tags_header.domain.interactor.analytics

/** Taps on the tournament header's chips: its table, its calendar, or a linked tag. */
interface TagsHeaderAnalyticsInteractor {
    fun trackCalendarOpen(tagId: String)

    fun trackTableOpen(tagId: String)

    fun trackTagOpen(tagId: String)
}
