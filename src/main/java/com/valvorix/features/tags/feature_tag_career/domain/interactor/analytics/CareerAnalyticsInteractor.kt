package com.valvorix.features.tags.feature_tag_career.domain.interactor.analytics

/** What the career tab reports: the screen, the injuries block shown, a transfer's team opened, its ads. */
interface CareerAnalyticsInteractor {
    fun onScreenShown(tagId: String)
    fun onPlayersInjuryWidgetShown(playerId: String)
    fun onTransferHistoryItemClick(teamId: String)
    fun onAdClick(adUnitId: String)
    fun onAdShown(adUnitId: String)
}
