package com.valvorix.features.tags.feature_tags_header.domain.model.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/** A tap on a tag header chip; the value is the tag the header (or the chip) belongs to. */
class TagHeaderClickEvent(label: String, tagId: String) : AnalyticsEvent(
    category = "click",
    action = "tag_header",
    label = label,
    value = tagId,
)
