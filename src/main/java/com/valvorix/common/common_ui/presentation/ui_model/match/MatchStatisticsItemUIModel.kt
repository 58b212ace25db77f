/*
 * Carries one match statistic row as an immutable list item: a name, home and away display text,
 * home and away percentages, and a background type. equals and hashCode both take in every
 * property, so changing any one value makes a different item.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * Nothing here ties homePercentage and awayPercentage to homeValueText or awayValueText; each
 * value is stored and compared exactly as given.
 */
class MatchStatisticsItemUIModel(
    override val id: String,
    val statName: String,
    val homeValueText: String,
    val awayValueText: String,
    val homePercentage: Float,
    val awayPercentage: Float,
    val backgroundMainType: BackgroundMainType,
) : ListItem(id) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchStatisticsItemUIModel) return false
        // Floats are compared like Float.compare, not by IEEE equality
        return id == other.id &&
            statName == other.statName &&
            homeValueText == other.homeValueText &&
            awayValueText == other.awayValueText &&
            homePercentage.compareTo(other.homePercentage) == 0 &&
            awayPercentage.compareTo(other.awayPercentage) == 0 &&
            backgroundMainType == other.backgroundMainType
    }

    /**
     * Float.hashCode uses the float's bit pattern, which matches the compareTo test in equals. NaN
     * hashes alike and equals itself, while 0.0f and -0.0f differ in both hash and equality.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + statName.hashCode()
        result = 31 * result + homeValueText.hashCode()
        result = 31 * result + awayValueText.hashCode()
        result = 31 * result + homePercentage.hashCode()
        result = 31 * result + awayPercentage.hashCode()
        result = 31 * result + backgroundMainType.hashCode()
        return result
    }

    override fun toString(): String =
        "MatchStatisticsItemUIModel(id=$id, statName=$statName, homeValueText=$homeValueText, " +
            "awayValueText=$awayValueText, homePercentage=$homePercentage, awayPercentage=$awayPercentage, " +
            "backgroundMainType=$backgroundMainType)"
}
