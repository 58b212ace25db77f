package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.model

/**
 * Payload of a season selector item; the view model matches the season by this name.
 */
data class SeasonSelectedEvent(val seasonName: String)
