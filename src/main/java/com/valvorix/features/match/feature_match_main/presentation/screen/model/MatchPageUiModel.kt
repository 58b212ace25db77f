/*
 * Describes one pager page: its title, its tab, and a lambda that builds a new fragment per call.
 */
package com.valvorix.features.match.feature_match_main.presentation.screen.model

import androidx.fragment.app.Fragment
import com.valvorix.common.common_models.domain.match_new.MatchTab

data class MatchPageUiModel(
    val title: String,
    val fragment: () -> Fragment,
    val tab: MatchTab
) {
    override fun toString(): String {
        return "MatchPageUIModel(title=$title, fragment=$fragment, tab=$tab)"
    }
}
