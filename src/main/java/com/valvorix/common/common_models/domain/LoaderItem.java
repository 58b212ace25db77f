/*
 * Loader element with no fields; its constructor fixes every NonSelectableItem argument.
 */
package com.valvorix.common.common_models.domain;

public final class LoaderItem extends NonSelectableItem {

    public LoaderItem() {
        super();
    }
}
