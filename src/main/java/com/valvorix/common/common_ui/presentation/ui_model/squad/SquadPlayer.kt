/*
 * Holds one row of a squad table: the person, their stat cells, optional extra text, nationality
 * flags and four status icons, with defaults for a middle row on a flat background. The three
 * checks at the end turn the optional texts into show or hide decisions for the layout.
 */
package com.valvorix.common.common_ui.presentation.ui_model.squad

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.line_up.TableItemOrderType
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * One table row: the person on the left (a tap opens the tag [playerId]), the stat cells scrolling on
 * the right.
 */
data class SquadPlayer(
    override val id: String,
    val playerId: String,
    val name: String,
    val image: String,
    val jerseyNumber: String,
    val items: List<SquadStatItem>,
    val tableItemOrderType: TableItemOrderType = TableItemOrderType.MIDDLE,
    val nationalities: List<NationalityUIModel> = emptyList(),
    val showNationalities: Boolean = false,
    val extraInfo: String = "",
    val firstLine: String = "",
    val secondLine: String = "",
    val showFirstStatusIcon: Boolean = false,
    val showSecondStatusIcon: Boolean = false,
    val showThirdStatusIcon: Boolean = false,
    val showFourthStatusIcon: Boolean = false,
    val backgroundMainType: BackgroundMainType = BackgroundMainType.FLAT,
) : ListItem(id) {
    /**
     * Presence means non-empty only, so the default "" hides the info, while a single space " "
     * still counts as present and is shown.
     */
    val hasExtraInfo: Boolean get() = extraInfo.isNotEmpty()
    fun hasFirstLine(): Boolean = firstLine.isNotEmpty()
    fun hasSecondLine(): Boolean = secondLine.isNotEmpty()
}
