/*
 * Singleton ListItem for the show-more row, built once with a fixed id; the private constructor
 * leaves instance as the only object.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model;

import com.valvorix.common.common_models.domain.ListItem;

public final class TagTransfersShowMoreItem extends ListItem {
    public static final TagTransfersShowMoreItem instance = new TagTransfersShowMoreItem();

    private TagTransfersShowMoreItem() {
        super("tagTransfersShowMoreItemId");
    }
}
