/*
 * Declares two callbacks, one for a failed cost and one for a loaded cost, each given a string id.
 */
package com.valvorix.features.tags.feature_tag_cost.domain;

public interface TagCostCallback {
    void onCostFailed(String id);

    void onCostLoaded(String id);
}
