/*
 * A TagPageItem for a custom tab, with its title, a function that builds its fragment, and its
 * ids.
 */
package com.valvorix.features.tags.feature_tags_main.presentation.model

import androidx.fragment.app.Fragment

data class TagCustomPageUIModel(
    override val title: String,
    override val fragment: () -> Fragment,
    override val showNewLabel: Boolean = false,
    val id: String,
    val tagId: String,
    val tabHru: String
) : TagPageItem
