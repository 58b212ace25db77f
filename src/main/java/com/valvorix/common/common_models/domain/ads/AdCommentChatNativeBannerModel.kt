/*
 * Holds a native banner for a comment chat, with icon, texts, an Int target position and a click
 * callback.
 */
package com.valvorix.common.common_models.domain.ads

data class AdCommentChatNativeBannerModel (
    val icon: String,
    val title: String,
    val text: String,
    val buttonText: String,
    val targetPosition: Int,
    val onClick: () -> Unit
)
