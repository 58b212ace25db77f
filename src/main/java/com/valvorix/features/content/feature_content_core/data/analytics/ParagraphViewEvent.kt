/*
 * Analytics view event for a paragraph; position 3, index 2 and content id abc give target 3_abc
 * and label 2_abc.
 */
package com.valvorix.features.content.feature_content_core.data.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

class ParagraphViewEvent(val position: Int, contentId: String, index: Int) :
    AnalyticsEvent(
        action = "paragraph",
        target = "${position}_$contentId",
        category = "view",
        label = "${index}_$contentId"
    )
