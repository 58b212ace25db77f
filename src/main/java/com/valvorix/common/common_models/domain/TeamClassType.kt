/*
 * Team classes with weights: DEFAULT 0, YOUTH 1, UNKNOWN 2.
 */
package com.valvorix.common.common_models.domain

enum class TeamClassType(val weight: Int) {
    DEFAULT(weight = 0), YOUTH(weight = 1), UNKNOWN(weight = 2)
}
