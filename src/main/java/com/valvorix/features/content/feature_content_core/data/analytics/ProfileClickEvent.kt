/*
 * Analytics click event for opening an author's profile, labelled with the user id.
 */
package com.valvorix.features.content.feature_content_core.data.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

class ProfileClickEvent(userId: String) :
    AnalyticsEvent(
        action = "to_profile",
        target = "author",
        category = "click",
        label = userId
    )
