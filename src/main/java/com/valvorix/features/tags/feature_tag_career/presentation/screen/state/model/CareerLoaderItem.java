/*
 * The private constructor leaves instance as the only object, so the loader row always carries the
 * same id.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model;

import com.valvorix.common.common_models.domain.ListItem;

public final class CareerLoaderItem extends ListItem {
    public static final CareerLoaderItem instance = new CareerLoaderItem();

    private CareerLoaderItem() {
        super("career_loader_item_id");
    }
}
