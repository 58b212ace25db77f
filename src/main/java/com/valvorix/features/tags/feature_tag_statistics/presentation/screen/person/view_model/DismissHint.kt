/*
 * Dismissing the hint only re-runs the check for whether to show it.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.view_model

internal fun PersonStatisticsViewModel.onHintDismissed() = runCheckShouldShowHint()
