package com.valvorix.common.common_models.domain.career

/**
 * Three job kinds, one of them the catch-all UNKNOWN.
 */
enum class CareerJobTitle {
    MANAGER, PLAYER, UNKNOWN
}
