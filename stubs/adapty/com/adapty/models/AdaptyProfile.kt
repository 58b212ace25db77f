// Stand-in for Adapty's user profile (see Adapty): access levels and subscriptions by id.
package com.adapty.models

class AdaptyProfile(
    val profileId: String,
    val accessLevels: Map<String, AccessLevel> = emptyMap(),
    val subscriptions: Map<String, Subscription> = emptyMap(),
) {
    class AccessLevel(
        val id: String,
        val isActive: Boolean,
        val vendorProductId: String,
        val activatedAt: String,
        val willRenew: Boolean,
        val activeIntroductoryOfferType: String? = null,
    )

    class Subscription(
        val isActive: Boolean,
        val vendorProductId: String,
        val willRenew: Boolean,
    )
}
