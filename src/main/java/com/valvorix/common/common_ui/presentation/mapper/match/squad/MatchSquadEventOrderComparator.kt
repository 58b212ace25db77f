/*
 * Orders players by ascending minute, looked up by id in the given map; players missing from the
 * map count as minute 0.
 */
package com.valvorix.common.common_ui.presentation.mapper.match.squad

import com.valvorix.common.common_models.domain.match_new.MatchSquadPlayer

class MatchSquadEventOrderComparator(
    private val map: Map<String, Int>
) : Comparator<MatchSquadPlayer> {

    override fun compare(o1: MatchSquadPlayer, o2: MatchSquadPlayer): Int {
        return compareValues(map[o1.id] ?: 0, map[o2.id] ?: 0)
    }
}
