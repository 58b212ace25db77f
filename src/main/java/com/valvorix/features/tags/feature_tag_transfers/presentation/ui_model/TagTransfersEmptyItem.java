/*
 * Singleton ListItem with a fixed id; the private constructor means all uses share instance, so
 * the id never varies.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model;

import com.valvorix.common.common_models.domain.ListItem;

public final class TagTransfersEmptyItem extends ListItem {
    public static final TagTransfersEmptyItem instance = new TagTransfersEmptyItem();

    private TagTransfersEmptyItem() {
        super("tagTransfersEmptyItemId");
    }
}
