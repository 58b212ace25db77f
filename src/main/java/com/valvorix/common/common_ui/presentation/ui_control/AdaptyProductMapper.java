/*
 * Converts an Adapty paywall product into the app's paywall product model, carrying over the
 * vendor product id, a period type and the period's number of units. Products without subscription
 * details or a period get null for both period fields.
 */
package com.valvorix.common.common_ui.presentation.ui_control;

import com.adapty.models.AdaptyPaywallProduct;
import com.adapty.models.AdaptyPeriodUnit;
import com.adapty.models.AdaptyProductSubscriptionDetails;
import com.adapty.models.AdaptyProductSubscriptionPeriod;
import com.valvorix.common.common_models.domain.subscriptions.PaywallProductModel;
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPeriodType;

import org.jetbrains.annotations.NotNull;

public abstract class AdaptyProductMapper {
    @NotNull
    public static final PaywallProductModel toSubscriptionModel(@NotNull AdaptyPaywallProduct adaptyPaywallProduct) {
        return mapProduct(adaptyPaywallProduct);
    }

    private static final PaywallProductModel mapProduct(AdaptyPaywallProduct adaptyPaywallProduct) {
        String vendorProductId = adaptyPaywallProduct.getVendorProductId();
        AdaptyProductSubscriptionDetails periodDetails = adaptyPaywallProduct.getSubscriptionDetails();
        AdaptyProductSubscriptionPeriod period;
        AdaptyPeriodUnit unit;
        SubscriptionPeriodType toPeriodType;
        // Any missing link among details, period or unit leaves the period type null, and this
        // null check keeps the switch from receiving null.
        if (periodDetails != null && (period = periodDetails.getSubscriptionPeriod()) != null
                && (unit = period.getUnit()) != null) {
            toPeriodType = toPeriodType(unit);
        } else {
            toPeriodType = null;
        }
        // The unit count is read on its own, so a product whose unit is missing or unmapped can
        // still report a count.
        Integer numberOfUnits = null;
        AdaptyProductSubscriptionDetails subscriptionDetails = adaptyPaywallProduct.getSubscriptionDetails();
        if (subscriptionDetails != null) {
            AdaptyProductSubscriptionPeriod subscriptionPeriod = subscriptionDetails.getSubscriptionPeriod();
            if (subscriptionPeriod != null) {
                numberOfUnits = subscriptionPeriod.getNumberOfUnits();
            }
        }
        return new PaywallProductModel(vendorProductId, toPeriodType, numberOfUnits);
    }

    private static final SubscriptionPeriodType toPeriodType(AdaptyPeriodUnit adaptyPeriodUnit) {
        // Only MONTH and YEAR have a counterpart; every other unit maps to null.
        switch (adaptyPeriodUnit) {
            case MONTH:
                return SubscriptionPeriodType.MONTH;
            case YEAR:
                return SubscriptionPeriodType.YEAR;
            default:
                return null;
        }
    }
}
