/*
 * Turns the transfers tab's user actions into analytics events and sends them through the app's
 * AnalyticsTracker. Every event is sent under the fixed category tag_transfers with its own action
 * name. The label carries the player id, transfer id or tab name, or stays empty for the filter
 * and show-more events. Only a transfer click fills the value, with the row position.
 */
package com.valvorix.features.tags.feature_tag_transfers.domen.analitics

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker

/** The transfers tab's events, sent to the app's tracker under one category. */
class TransfersAnalyticsImpl(
    private val analyticsTracker: AnalyticsTracker,
) : TransfersAnalytics {

    override fun onPlayerClicked(playerId: String) = track("player_click", playerId)

    override fun onFilterOpened() = track("filter_open", "")

    override fun onShowMoreClicked() = track("show_more_click", "")

    override fun onTabSelected(tabName: String) = track("tab_shown", tabName)

    /**
     * The position is sent as its decimal text, e.g. position 3 gives value "3" next to the
     * transfer id.
     */
    override fun onTransferClicked(position: Int, transferId: String) =
        track("transfer_click", transferId, position.toString())

    /**
     * value defaults to an empty string, so every event sends four fields even when it has nothing
     * to put in the last one.
     */
    private fun track(action: String, label: String, value: String = "") {
        analyticsTracker.event(CATEGORY, action, label, value)
    }

    private companion object {
        const val CATEGORY = "tag_transfers"
    }
}
