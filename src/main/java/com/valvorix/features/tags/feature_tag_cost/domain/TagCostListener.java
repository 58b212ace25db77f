/*
 * Declares paired selection callbacks that report a tag's string id when it is selected or
 * deselected.
 */
package com.valvorix.features.tags.feature_tag_cost.domain;

public interface TagCostListener {
    void onTagDeselected(String id);

    void onTagSelected(String id);
}
