/*
 * Converts subscription data from an Adapty profile into the app's domain models, skipping
 * inactive entries. Access levels become SubscriptionProductModel objects carrying trial,
 * cancellation and elapsed-time data, while subscriptions are reduced to their period type. Both
 * derive the period from the vendor product id.
 */
package com.valvorix.core.core_subscriptions.mapper

import com.adapty.models.AdaptyProfile
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPeriodType
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionProductModel
import com.valvorix.common.common_utils.date.DateUtils

class SubscriptionsProductMapper(
	private val dateFormat: DateUtils,
) {

	fun mapAccessLevels(accessLevels: List<AdaptyProfile.AccessLevel>): List<SubscriptionProductModel> {
		val list = ArrayList<SubscriptionProductModel>()
		for (subscription in accessLevels) {
			val item = if (subscription.isActive) {
				// If parsing yields null, the start falls back to 0, so the active period equals
				// the current epoch milliseconds.
				val startDate = dateFormat.parseTimestampMs(
					subscription.activatedAt,
					"yyyy-MM-dd'T'HH:mm:ss.SSSSSSX",
				) ?: 0L
				// Elapsed time is now minus start: a start of 1,000,000 with now at 1,060,000
				// gives 60,000 ms. A subscription that will not renew is reported as canceled.
				SubscriptionProductModel(
					vendorProductId = subscription.vendorProductId,
					isTrial = subscription.activeIntroductoryOfferType == "free_trial",
					activeSubscriptionPeriodMs = System.currentTimeMillis() - startDate,
					subscriptionStartDataMs = startDate,
					isCanceled = !subscription.willRenew,
					subscriptionPeriodType = parsePeriodType(subscription.vendorProductId),
				)
			} else {
				null
			}
			item?.let { list.add(it) }
		}
		return list
	}

	fun mapSubscriptionPeriodTypes(subscriptions: List<AdaptyProfile.Subscription>): List<SubscriptionPeriodType> {
		val list = ArrayList<SubscriptionPeriodType>()
		for (subscription in subscriptions) {
			val periodType = if (subscription.isActive) {
				parsePeriodType(subscription.vendorProductId)
			} else {
				null
			}
			periodType?.let { list.add(it) }
		}
		return list
	}

	/**
	 * The month check runs first, so an id containing both words maps to MONTH. Matching is
	 * case-sensitive, and an id with neither word gives null, which mapSubscriptionPeriodTypes
	 * drops but mapAccessLevels stores as the model's period.
	 */
	private fun parsePeriodType(vendorProductId: String): SubscriptionPeriodType? {
		return when {
			vendorProductId.contains("month") -> SubscriptionPeriodType.MONTH
			vendorProductId.contains("year") -> SubscriptionPeriodType.YEAR
			else -> null
		}
	}
}
