/*
 * Error element with no fields; its constructor fixes every NonSelectableItem argument.
 */
package com.valvorix.common.common_models.domain;

public final class ErrorItem extends NonSelectableItem {

    public ErrorItem() {
        super();
    }
}
