/*
 * Ad content and whether it is showing; by default it is hidden.
 */
package com.valvorix.features.content.feature_content_core.presentation.screen

data class DugoutAdState(
    val content: String = "",
    val showing: Boolean = false,
)
