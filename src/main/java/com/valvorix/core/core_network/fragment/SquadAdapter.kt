/*
 * Decodes and encodes the squad line-up fragment. fromJson loops over the object's keys and routes
 * "suspended", "injured", "formation" and "list" to their own element adapters, then builds
 * MatchSquadLineUpListFragment. Three lists are required and formation is optional. toJson emits
 * all four keys in that fixed order and writes null for an absent formation.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * @see [com.apollographql.apollo.api.Adapter]
 */
internal object SquadAdapter : Adapter<MatchSquadLineUpListFragment> {
    /**
     * Each name's index is its branch number in fromJson, so reordering this list without the when
     * branches would send values to the wrong adapter.
     */
    private val RESPONSE_NAMES = listOf("suspended", "injured", "formation", "list")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MatchSquadLineUpListFragment {
        var suspended: List<Suspended>? = null
        var injured: List<MatchSquadLineUpListFragment.Injured>? = null
        var formation: MatchSquadLineUpListFragment.Formation? = null
        var list: List<MatchLineupFragment.LineupEntry>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> suspended = FieldPositionFragmentAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                1 -> injured = FieldPositionAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                // suspended and injured buffer each element with obj(true), while formation and
                // list stream theirs with obj().
                2 -> formation = CodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                3 -> list = PlayerMatchStatsAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Keys may arrive in any order. For example,
        // {"list":[],"formation":null,"injured":[],"suspended":[]} gives three empty lists and no
        // formation, but dropping "injured" makes missingField abort.
        return MatchSquadLineUpListFragment(
            suspended = suspended ?: missingField(reader, "suspended"),
            injured = injured ?: missingField(reader, "injured"),
            formation = formation,
            list = list ?: missingField(reader, "list"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchSquadLineUpListFragment,
    ) {
        writer.name("suspended")
        FieldPositionFragmentAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.suspended)
        writer.name("injured")
        FieldPositionAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.injured)
        writer.name("formation")
        CodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.formation)
        writer.name("list")
        PlayerMatchStatsAdapter.obj().list().toJson(writer, customScalarAdapters, value.list)
    }
}
