/*
 * Converts between a JSON object and SubstitutionFragment, whose five fields are all optional.
 * fromJson collects fields in any order into locals and then builds the fragment. toJson writes
 * all five back in RESPONSE_NAMES order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SubstitutionAdapter2 : Adapter<SubstitutionFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubstitutionFragment {
        // All locals start null and none is checked with missingField, so an empty object yields a
        // fragment with every field null. Input holding only matchTime 90 and stoppageMin 2 yields
        // a fragment with just those two set.
        var playerOut: SubstitutionFragment.PlayerOut? = null
        var playerIn: SubstitutionFragment.PlayerIn? = null
        var team: String? = null
        var matchTime: Int? = null
        var stoppageMin: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Both players are nested objects read through buffered obj(true) adapters wrapped
                // in nullable(), so a JSON null becomes a null player.
                0 -> playerOut = TypenameFragmentAdapter14.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> playerIn = TeamFragmentAdapter4.obj(true).nullable().fromJson(reader, customScalarAdapters)
                2 -> team = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> matchTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> stoppageMin = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SubstitutionFragment(
            playerOut = playerOut,
            playerIn = playerIn,
            team = team,
            matchTime = matchTime,
            stoppageMin = stoppageMin
        )
    }

    /**
     * Null values are written as explicit JSON nulls, so every key appears in the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubstitutionFragment) {
        writer.name("playerOut")
        TypenameFragmentAdapter14.obj(true).nullable().toJson(writer, customScalarAdapters, value.playerOut)
        writer.name("playerIn")
        TeamFragmentAdapter4.obj(true).nullable().toJson(writer, customScalarAdapters, value.playerIn)
        writer.name("team")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.team)
        writer.name("matchTime")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.matchTime)
        writer.name("stoppageMin")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.stoppageMin)
    }

    /**
     * Positions here must stay in step with the when branches in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "playerOut",
        "playerIn",
        "team",
        "matchTime",
        "stoppageMin"
    )
}
