/*
 * Maps an object with two required lists, home and away, to and from
 * MatchTeamsGoalsPerQuarterFragment, with each element being a nested object read by its own
 * adapter. Both directions handle the fields in the order home then away. The element adapters are
 * wrapped with obj(true), so every element is a buffered object, and with list(), so the value is
 * a JSON array.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object HomeAwayAdapter2 : Adapter<MatchTeamsGoalsPerQuarterFragment> {
    private val RESPONSE_NAMES = listOf("home", "away")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamsGoalsPerQuarterFragment {
        var home: List<MatchTeamsGoalsPerQuarterFragment.Home>? = null
        var away: List<MatchTeamsGoalsPerQuarterFragment.Away>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers each element object, and that buffering is what lets an
                // element adapter rewind within it.
                0 -> home = TypenameOnlyAdapter2.obj(true).list().fromJson(reader, customScalarAdapters)
                1 -> away = MatchInfoAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // An empty array yields an empty list rather than null, so only an absent field reaches
        // missingField.
        if (home == null) {
            missingField(reader, "home")
        }

        if (away == null) {
            missingField(reader, "away")
        }

        return MatchTeamsGoalsPerQuarterFragment(
            home = home,
            away = away,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamsGoalsPerQuarterFragment) {
        writer.name("home")
        TypenameOnlyAdapter2.obj(true).list().toJson(writer, customScalarAdapters, value.home)

        writer.name("away")
        MatchInfoAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.away)
    }
}
