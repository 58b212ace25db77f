/*
 * Maps the object with one optional "pageListMatches" field to Season, delegating the nested
 * object to ListAdapter2 for reading and writing. An absent or null value is simply left null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeammatesQuery.PageListMatches
import com.valvorix.core.core_network.GetTeammatesQuery.Season

public object PageListMatchesAdapter : Adapter<Season> {
    private val RESPONSE_KEYS: List<String> = listOf("pageListMatches")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Season {
        var pageListMatches: PageListMatches? = null
        // Reads names until selectName reports that none of RESPONSE_KEYS remain. For
        // {"pageListMatches": null}, the first pass assigns null and the next pass ends the loop.
        while (true) {
            val selectName = reader.selectName(RESPONSE_KEYS)
            when (selectName) {
                0 -> pageListMatches = ListAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField check here because Season accepts a null pageListMatches.
        return Season(pageListMatches = pageListMatches)
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Season) {
        writer.name("pageListMatches")
        // nullable() writes JSON null when value.pageListMatches is null, so the key is always
        // present in the output.
        ListAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.pageListMatches)
    }
}
