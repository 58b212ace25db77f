/*
 * Holds two optional sources, src1 and src2, typed from BettingFactoidsFragment.
 */
package com.valvorix.core.core_network.fragment

data class OnStatDoubleFactoidLogo(
    val src1: BettingFactoidsFragment.FirstSrc?,
    val src2: BettingFactoidsFragment.SecondSrc?,
)
