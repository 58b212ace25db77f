package com.valvorix.common.common_ui.presentation.ui_model.rank_stats

/** Totals, or values per game played. */
enum class RankStatSelectorType { ALL, PER_GAME }
