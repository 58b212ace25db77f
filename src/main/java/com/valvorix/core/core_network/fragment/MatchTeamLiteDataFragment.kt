/*
 * Holds a team's id and name plus optional tag, logo and madeToTheNextRound; Tag's nested Logo
 * keeps its url untyped as Any.
 */
package com.valvorix.core.core_network.fragment

data class MatchTeamLiteDataFragment(
    val id: String, val name: String, val tag: Tag?, val logo: Logo1?, val madeToTheNextRound: Boolean?
) : com.apollographql.apollo.api.Fragment.Data {
    data class Tag(val id: String, val logo: Logo?)

    data class Logo(val url: Any)

    data class Logo1(val main: String)
}
