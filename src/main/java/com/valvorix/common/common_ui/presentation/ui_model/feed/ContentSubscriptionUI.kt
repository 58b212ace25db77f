package com.valvorix.common.common_ui.presentation.ui_model.feed

/** The blog a feed post belongs to: its id, the "founder · blog" line and the blog logo. */
data class ContentSubscriptionUI(
    val id: String,
    val text: String,
    val imageUrl: String,
)
