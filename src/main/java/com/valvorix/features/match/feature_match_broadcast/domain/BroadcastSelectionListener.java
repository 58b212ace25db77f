/*
 * Callback contract that receives a broadcast id through onBroadcastSelected.
 */
package com.valvorix.features.match.feature_match_broadcast.domain;

public interface BroadcastSelectionListener {
    void onBroadcastSelected(String id);
}
