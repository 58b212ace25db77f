/*
 * A player by id; isNameEmpty is true only when both first and last name are empty strings.
 */
package com.valvorix.common.common_models.domain.player

data class PlayerModel(
    val id: String,
    val firstName: String = "",
    val lastName: String = "",
    val teamId: String = "",
    val seasonName: String = "",
) {
    fun isNameEmpty(): Boolean = firstName.isEmpty() && lastName.isEmpty()
}
