/*
 * Callback interface with one method, reporting a table error for a uid.
 */
package com.valvorix.features.match.feature_match_table.domain;

public interface MatchTableErrorListener {
    void onTableError(String uid);
}
