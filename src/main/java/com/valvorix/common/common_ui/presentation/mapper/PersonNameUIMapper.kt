/*
 * Picks a display name from two sources in this order: the stat's first and last name, then the
 * tag's first and last name, then the stat's single name. Failing those, it returns the tag's
 * single name, even if that is empty.
 */
package com.valvorix.common.common_ui.presentation.mapper

import com.valvorix.common.common_models.domain.line_up.PlayerName

class PersonNameUIMapper {

    fun formatPlayerName(
        nameFromStat: PlayerName,
        nameFromTag: PlayerName,
    ): String {
        return when {
            // If only one part is set, the space is kept, so an empty first name yields a leading
            // space.
            nameFromStat.firstName.isNotEmpty() || nameFromStat.lastName
                .isNotEmpty() -> "${nameFromStat.firstName} ${nameFromStat.lastName}"

            nameFromTag.firstName.isNotEmpty() || nameFromTag.lastName
                .isNotEmpty() -> "${nameFromTag.firstName} ${nameFromTag.lastName}"

            nameFromStat.name.isNotEmpty() -> nameFromStat.name

            else -> nameFromTag.name
        }
    }
}
