/*
 * Holds a pair of x and y doubles, the same shape as MatchCoordinates.
 */
package com.valvorix.common.common_models.domain.match

data class MatchScore(
    val x: Double,
    val y: Double,
)
