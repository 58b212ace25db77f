/*
 * The team attached to a career period or season, with an id, a separate tagId, and both a type
 * and a class.
 */
package com.valvorix.common.common_models.domain.career

import com.valvorix.common.common_models.domain.TeamClassType
import com.valvorix.common.common_models.domain.TeamType

data class CareerPeriodTeam(
    val id: String,
    val tagId: String,
    val name: String,
    val type: TeamType,
    val classType: TeamClassType,
    val icon: String,
)
