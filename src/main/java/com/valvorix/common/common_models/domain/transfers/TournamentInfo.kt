/*
 * A tournament for transfers; by default it is not friendly and its tag is empty.
 */
package com.valvorix.common.common_models.domain.transfers

data class TournamentInfo(
    val id: String,
    val name: String,
    val isFriendly: Boolean = false,
    val tag: String = "",
)
