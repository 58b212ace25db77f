/*
 * The two variants subscription settings come in: BANNER and MENU.
 */
package com.valvorix.common.common_models.domain.subscriptions

enum class SubscriptionSettingsVariantType {
    BANNER,
    MENU
}
