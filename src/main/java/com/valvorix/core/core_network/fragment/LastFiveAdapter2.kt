/*
 * Maps the single "lastFive" key of TeamLastMatchesFragment to and from JSON; both the list and
 * each of its elements may be null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object LastFiveAdapter2 : Adapter<TeamLastMatchesFragment> {
    private val RESPONSE_NAMES = listOf("lastFive")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamLastMatchesFragment {
        // No missingField check follows, so a response without the key simply gives lastFive =
        // null.
        var lastFive: List<MatchTeamLastFiveMatchesFragment.LastFive?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The wrappers apply inside out: MatchResultAdapter reads one element's fields,
                // obj() wraps them in an object, the inner nullable() allows a null element,
                // list() reads the array and the outer nullable() allows a null list. For example
                // [{...}, null] gives a two-item list whose second item is null.
                0 -> lastFive = MatchResultAdapter.obj().nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return TeamLastMatchesFragment(
            lastFive = lastFive
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamLastMatchesFragment) {
        // The key is always written, as JSON null when the list is null.
        writer.name("lastFive")
        MatchResultAdapter.obj().nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.lastFive)
    }
}
