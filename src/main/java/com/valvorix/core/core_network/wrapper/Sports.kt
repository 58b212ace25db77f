/*
 * Collects every SportID name, lowercased, into a set rebuilt on each read, and gives a default
 * sport name.
 */
package com.valvorix.core.core_network.wrapper

import com.valvorix.core.core_network.type.SportID

object Sports {
    val sportIds: Set<String>
        get() = SportID.values()
            .asSequence()
            .map(SportID::name)
            .map(String::lowercase)
            .toSet()

    /**
     * Kept in upper case, unlike the lowercased entries of sportIds.
     */
    val defaultSport: String
        get() = "FOOTBALL"
}
