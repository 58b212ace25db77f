/*
 * A single shared ListItem; the private constructor keeps its id fixed for every use.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model;

import com.valvorix.common.common_models.domain.ListItem;

public final class DividerItem extends ListItem {
    public static final DividerItem instance = new DividerItem();

    private DividerItem() {
        super("trophies_header_item_id");
    }
}
