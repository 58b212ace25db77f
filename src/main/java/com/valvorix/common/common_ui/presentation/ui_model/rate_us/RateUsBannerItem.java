/*
 * Holds one shared rate-us banner entry for a list, built once with a fixed id string passed to
 * ListItem.
 */
package com.valvorix.common.common_ui.presentation.ui_model.rate_us;

import com.valvorix.common.common_models.domain.ListItem;

public final class RateUsBannerItem extends ListItem {

    public static final RateUsBannerItem INSTANCE = new RateUsBannerItem();

    /**
     * The constructor is private, so INSTANCE is the only object of this class.
     */
    private RateUsBannerItem() {
        super("rate_us_banner_item_id");
    }
}
