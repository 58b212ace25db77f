/*
 * Raising the shown counter re-runs the same hint check that dismissal uses.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.view_model

internal fun PersonStatisticsViewModel.onHintShownCounterIncreased() = runCheckShouldShowHint()
