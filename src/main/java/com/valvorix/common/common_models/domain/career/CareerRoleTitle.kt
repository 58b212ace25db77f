/*
 * The roles a person can hold in a career period, including UNKNOWN.
 */
package com.valvorix.common.common_models.domain.career

enum class CareerRoleTitle {
    COACH,
    ASSISTANT_COACH,
    PLAYER,
    STAFF,
    UNKNOWN,
}
