/*
 * Models a parsed betting-factoid selection. An optional BettingFactoid wraps a list of
 * FactoidItem entries, and each entry holds a factoid type, its text and a logo. A logo carries
 * its __typename plus two nullable branches: one with a single image source and one with a pair of
 * sources.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.StatBettingFactoidType

data class BettingFactoidsFragment(
    val bettingFactoid: BettingFactoid?
) : Fragment.Data {
    data class BettingFactoid(val list: List<FactoidItem>)

    // toString uses the GraphQL selection name
    data class FactoidItem(
        val type: StatBettingFactoidType,
        val text: String,
        val logo: StatFactoidsFragment.Logo
    ) {
        override fun toString(): String = "List(type=$type, text=$text, logo=$logo)"
    }

    /**
     * FactoidItem.logo is typed StatFactoidsFragment.Logo, so this nested Logo and its branch
     * classes form a separate tree from the one that items hold.
     */
    data class Logo(
        val __typename: String,
        val onStatOneFactoidLogo: OnStatOneFactoidLogo?,
        val onStatDoubleFactoidLogo: OnStatDoubleFactoidLogo?
    )

    data class OnStatOneFactoidLogo(val src: SingleSrc?)

    data class OnStatDoubleFactoidLogo(
        val src1: FirstSrc?,
        val src2: SecondSrc?
    )

    data class SingleSrc(val main: String) {
        override fun toString(): String = "Src(main=$main)"
    }

    data class FirstSrc(val main: String) {
        override fun toString(): String = "Src1(main=$main)"
    }

    data class SecondSrc(val main: String) {
        override fun toString(): String = "Src2(main=$main)"
    }
}
