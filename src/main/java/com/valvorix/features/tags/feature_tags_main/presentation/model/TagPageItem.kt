package com.valvorix.features.tags.feature_tags_main.presentation.model

import androidx.fragment.app.Fragment

/**
 * A tab entry the pager shows; fragment creates its page.
 */
interface TagPageItem : TabListItem {
    val fragment: () -> Fragment
}
