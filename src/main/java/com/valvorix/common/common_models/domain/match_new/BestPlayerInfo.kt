/*
 * Holds a best player's id, image url and last name.
 */
package com.valvorix.common.common_models.domain.match_new

data class BestPlayerInfo(
    val id: String,
    val imageUrl: String,
    val lastName: String,
)
