/*
 * One calendar page holds a month label, a start timestamp, the first item's Monday-first column
 * and its day items.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.calendar.model

import com.valvorix.common.common_ui.presentation.ui_model.match_center.MatchCenterItemUiModel

data class CalendarPageUiModel(val id: String, val month: String, val year: String, val startDateMs: Long, val firstItemHorizontalPosition: Int, val items: List<MatchCenterItemUiModel>)
