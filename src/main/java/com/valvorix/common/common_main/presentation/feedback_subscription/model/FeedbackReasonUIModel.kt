/*
 * Holds one selectable cancel reason; a custom reason also carries typed text.
 */
package com.valvorix.common.common_main.presentation.feedback_subscription.model

data class FeedbackReasonUIModel(
    val title: String,
    val analyticKey: String = "",
    val isSelected: Boolean = false,
    val isCustomReason: Boolean = false,
    val customReasonText: String = "",
)
