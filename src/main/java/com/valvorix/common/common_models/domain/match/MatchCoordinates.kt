/*
 * Holds a point as x and y doubles, such as a pitch position.
 */
package com.valvorix.common.common_models.domain.match

data class MatchCoordinates(
    val x: Double,
    val y: Double,
)
