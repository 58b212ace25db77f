/*
 * One lineup player; the private id still takes part in equals and hashCode.
 */
package com.valvorix.common.common_ui.presentation.ui_model.team

data class TeamPopularLineupPlayerUIModel(
    private val id: String,
    val tagId: String,
    val name: String,
    val playerNumber: String
)
