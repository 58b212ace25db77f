package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match.MatchFactoid
import com.valvorix.core.core_network.fragment.BettingFactoidsFragment

/**
 * The match's betting factoids in the server's order: the text with its one or two logos (a
 * single logo, or the two of a pair). No factoid block gives an empty list.
 */
class MatchFactoidMapper {

    fun mapFactoids(factoids: BettingFactoidsFragment?): List<MatchFactoid> =
        factoids?.bettingFactoid?.list.orEmpty().mapIndexed { index, item ->
            val single = item.logo.onStatOneFactoidLogo
            val pair = item.logo.onStatDoubleFactoidLogo
            MatchFactoid(
                id = "${item.type.rawValue}_$index",
                text = item.text,
                iconUrl = single?.src?.main ?: pair?.src1?.main,
                vectorIconUrl = pair?.src2?.main,
            )
        }
}
