/*
 * Holds the parts of a person's name, each empty by default.
 */
package com.valvorix.common.common_models.domain.line_up

data class PlayerName(
    val firstName: String = "",
    val lastName: String = "",
    val name: String = "",
    val initials: String = "",
    val nickname: String = "",
)
