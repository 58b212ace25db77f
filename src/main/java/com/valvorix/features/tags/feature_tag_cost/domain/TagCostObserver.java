/*
 * Declares two callbacks that report by string id when a cost changes or is cleared.
 */
package com.valvorix.features.tags.feature_tag_cost.domain;

public interface TagCostObserver {
    void onCostChanged(String id);

    void onCostCleared(String id);
}
