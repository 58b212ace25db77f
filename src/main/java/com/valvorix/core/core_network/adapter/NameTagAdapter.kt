/*
 * Converts the CurrentClub object of the team line-up loan-players query between JSON and its
 * model. The object has a required name string and an optional tag object. Names are matched by
 * their index in FIELD_NAMES, and the tag is passed to TeamLineUpLoanTagAdapter in buffered form.
 * toJson writes both keys in the same order as that list.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamLineUpLoanPlayersQuery

object NameTagAdapter : Adapter<GetTeamLineUpLoanPlayersQuery.CurrentClub> {

    /**
     * Order matters: selectName returns positions in this list, and the when branches below use 0
     * for name and 1 for tag.
     */
    private val FIELD_NAMES = listOf("name", "tag")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTeamLineUpLoanPlayersQuery.CurrentClub {
        var name: kotlin.String? = null
        // Left null when the key is missing or its value is JSON null. Unlike name, it gets no
        // missingField check afterwards.
        var tag: GetTeamLineUpLoanPlayersQuery.TagValue? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() wraps the buffered obj(true) adapter, so a JSON null yields null
                // without reaching TeamLineUpLoanTagAdapter.
                1 -> tag = TeamLineUpLoanTagAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only name is checked, so {"tag":null} throws for the missing name, while {"name":"A"}
        // builds a CurrentClub with tag = null.
        return GetTeamLineUpLoanPlayersQuery.CurrentClub(
            name = name ?: missingField(reader, "name"),
            tag = tag
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamLineUpLoanPlayersQuery.CurrentClub
    ) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        // The tag key is written even when value.tag is null; nullable() then emits a JSON null
        // for it.
        writer.name("tag")
        TeamLineUpLoanTagAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
