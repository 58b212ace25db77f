/*
 * Single-method callback taking a string id, used for statistics update notifications.
 */
package com.valvorix.features.match.feature_match_statistics.domain;

public interface StatisticsListener {
    void onStatisticsUpdate(String id);
}
