/*
 * Turns each tap on a tournament header chip into one TagHeaderClickEvent and hands it straight to
 * AnalyticsTracker, keeping no state between calls.
 */
package com.valvorix.features.tags.feature_tags_header.domain.interactor.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.features.tags.feature_tags_header.domain.model.analytics.TagHeaderClickEvent

/** Sends each header chip tap to the shared AnalyticsTracker, labelled by what was opened. */
class TagsHeaderAnalyticsInteractorImpl(
    private val analytics: AnalyticsTracker,
) : TagsHeaderAnalyticsInteractor {
    /**
     * The three methods differ only in the label (calendar, table or tag); the category click and
     * the action tag_header come fixed from TagHeaderClickEvent.
     */
    override fun trackCalendarOpen(tagId: String) = analytics.trackEvent(TagHeaderClickEvent(label = "calendar", tagId = tagId))

    override fun trackTableOpen(tagId: String) = analytics.trackEvent(TagHeaderClickEvent(label = "table", tagId = tagId))

    override fun trackTagOpen(tagId: String) = analytics.trackEvent(TagHeaderClickEvent(label = "tag", tagId = tagId))
}
