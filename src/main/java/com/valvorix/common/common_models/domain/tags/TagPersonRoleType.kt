package com.valvorix.common.common_models.domain.tags

/** A person tag's role, as the person header tells a national team's coach apart. */
enum class TagPersonRoleType {
    ATHLETE,
    COACH,
    REFEREE,
}
