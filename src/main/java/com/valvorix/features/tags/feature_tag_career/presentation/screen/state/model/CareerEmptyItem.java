/*
 * The private constructor makes instance the only object, so every use shares one ListItem with a
 * fixed id.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model;

import com.valvorix.common.common_models.domain.ListItem;

public final class CareerEmptyItem extends ListItem {
    public static final CareerEmptyItem instance = new CareerEmptyItem();

    private CareerEmptyItem() {
        super("career_empty_item_id");
    }
}
