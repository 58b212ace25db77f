/*
 * Holds a squad member's stats. Each one is null when unknown, except matchesSubstitute, which
 * defaults to 0.
 */
package com.valvorix.common.common_models.domain.line_up

data class LineUpPlayerStats(
    val matches: Int? = null,
    val matchesSubstitute: Int = 0,
    val goals: Int? = null,
    val assists: Int? = null,
    val createdMoments: Int? = null,
    val duelsWonPercentage: Double? = null,
    val yellowCards: Int? = null,
    val redCards: Int? = null,
    val goalsConceded: Int? = null,
    val cleanSheets: Int? = null,
    val saves: Int? = null,
)
