/*
 * Analytics callbacks for player clicks, filter opening, show-more, tab selection and transfer
 * clicks by position and id.
 */
package com.valvorix.features.tags.feature_tag_transfers.domen.analitics;

public interface TransfersAnalytics {
    void onPlayerClicked(String playerId);

    void onFilterOpened();

    void onShowMoreClicked();

    void onTabSelected(String tabName);

    void onTransferClicked(int position, String transferId);
}
