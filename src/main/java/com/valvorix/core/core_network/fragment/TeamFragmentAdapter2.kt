/*
 * Maps one JSON object to a MatchTeamLiteDataFragment and back. Only id and name are required;
 * tag, logo and madeToTheNextRound are read through nullable adapters and are not checked, so each
 * may come back null. Nested tag and logo objects are delegated to TeamFragmentAdapter3 and
 * MainSrcAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TeamFragmentAdapter2 : Adapter<MatchTeamLiteDataFragment> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MatchTeamLiteDataFragment {
        var _id: String? = null
        var _name: String? = null
        var _tag: MatchTeamLiteDataFragment.Tag? = null
        var _logo: MatchTeamLiteDataFragment.Logo1? = null
        var _madeToTheNextRound: Boolean? = null
        while (true) {
            // Branch numbers follow RESPONSE_KEYS, so "madeToTheNextRound" yields 4; anything else
            // stops the loop, and a later duplicate key replaces the earlier value.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _tag = TeamFragmentAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                3 -> _logo = MainSrcAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                4 -> _madeToTheNextRound = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws for a missing id or name, so the result always carries both.
        if (_id == null) {
            missingField(reader, "id")
        }
        if (_name == null) {
            missingField(reader, "name")
        }
        return MatchTeamLiteDataFragment(_id, _name, _tag, _logo, _madeToTheNextRound)
    }

    /**
     * Expects the writer inside an open object; null optional fields are written as JSON null, so
     * all five names always appear.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchTeamLiteDataFragment
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tag")
        TeamFragmentAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
        writer.name("logo")
        MainSrcAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
        writer.name("madeToTheNextRound")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.madeToTheNextRound)
    }

    /**
     * Index order here must match the branches in fromJson.
     */
    private val RESPONSE_KEYS = listOf<String>(
        "id",
        "name",
        "tag",
        "logo",
        "madeToTheNextRound",
    )
}
