/*
 * Pairs a tournament id with its name. It does not extend ListItem.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.models

data class TournamentUIModel(val id: String, val name: String)
