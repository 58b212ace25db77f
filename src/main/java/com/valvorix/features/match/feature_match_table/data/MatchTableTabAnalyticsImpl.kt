/*
 * Reports a match-table error to analytics as a screen-tracking event whose parameter carries the
 * given id, so each onTableError call makes one trackScreen call.
 */
package com.valvorix.features.match.feature_match_table.data

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.MatchTableScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TableAnalyticsParam
import com.valvorix.features.match.feature_match_table.domain.MatchTableErrorListener

class MatchTableTabAnalyticsImpl(
    private val analytics: AnalyticsTracker
) : MatchTableErrorListener {

    override fun onTableError(id: String) {
        analytics.trackScreen(MatchTableScreenAnalytics(TableAnalyticsParam(id)))
    }
}
