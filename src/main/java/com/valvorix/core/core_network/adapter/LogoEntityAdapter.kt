/*
 * Reads and writes a Team of the FIFA table response. It holds two strings, id and name, a
 * required logo object handled by MainAdapter11, and an optional tag handled by TypenameIdAdapter.
 * fromJson gathers the four fields by name in any order and then checks the three required ones.
 * toJson writes all four in list order.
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
import com.valvorix.core.core_network.GetFifaTableDataQuery

object LogoEntityAdapter : Adapter<GetFifaTableDataQuery.Team> {
    private val RESPONSE_NAMES = listOf("id", "name", "logo", "tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFifaTableDataQuery.Team {
        var _id: String? = null
        var _name: String? = null
        var _logo: GetFifaTableDataQuery.Logo? = null
        var _tag: GetFifaTableDataQuery.Tag? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _logo = MainAdapter11.obj().fromJson(reader, customScalarAdapters)
                // obj(true) buffers the tag object so its inner adapter can rewind within it.
                // nullable() turns a JSON null into a null tag.
                3 -> _tag = TypenameIdAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only tag may be absent. id, name and logo are checked in that order, and the first one
        // missing is the one missingField reports.
        return GetFifaTableDataQuery.Team(
            id = _id ?: missingField(reader, "id"),
            name = _name ?: missingField(reader, "name"),
            logo = _logo ?: missingField(reader, "logo"),
            tag = _tag
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFifaTableDataQuery.Team) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("logo")
        MainAdapter11.obj().toJson(writer, customScalarAdapters, value.logo)
        writer.name("tag")
        // tag is written even when null, as an explicit JSON null.
        TypenameIdAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
