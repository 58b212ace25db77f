// Stand-in for Adapty's paywall product and its subscription period (see Adapty).
package com.adapty.models

class AdaptyPaywallProduct(
    val vendorProductId: String,
    val subscriptionDetails: AdaptyProductSubscriptionDetails?,
)

class AdaptyProductSubscriptionDetails(val subscriptionPeriod: AdaptyProductSubscriptionPeriod?)

class AdaptyProductSubscriptionPeriod(val unit: AdaptyPeriodUnit?, val numberOfUnits: Int)

enum class AdaptyPeriodUnit { DAY, WEEK, MONTH, YEAR, UNKNOWN }
