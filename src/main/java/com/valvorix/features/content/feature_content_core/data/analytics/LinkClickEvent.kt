/*
 * Analytics click event for a link inside text, labelled with the clicked URL.
 */
package com.valvorix.features.content.feature_content_core.data.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

class LinkClickEvent(url: String) :
    AnalyticsEvent(
        action = "link",
        target = "in_text",
        category = "click",
        label = url
    )
