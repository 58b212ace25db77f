/*
 * Position values for the comparison row. The mapper fills them in from the domain
 * PlayersPosition.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.model

public enum class PersonFinancialComparisonPosition {
    GOALKEEPER,
    DEFENDER,
    MIDFIELDER,
    FORWARD,
}
