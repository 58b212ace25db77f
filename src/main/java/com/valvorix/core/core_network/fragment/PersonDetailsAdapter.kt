/*
 * Reads and writes a player reference of type MatchSquadLineUpListFragment.PlayerOut, made of four
 * required strings (id, firstName, lastName, name) and an optional nested tag object handled by
 * TypenameIdAdapter2. Keys may arrive in any order. Writing follows RESPONSE_NAMES order and
 * relies on the caller to open and close the surrounding object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PersonDetailsAdapter : Adapter<MatchSquadLineUpListFragment.PlayerOut> {
    private val RESPONSE_NAMES = listOf("id", "firstName", "lastName", "name", "tag")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchSquadLineUpListFragment.PlayerOut {
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var name: String? = null
        var tag: MatchSquadLineUpListFragment.Tag? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the tag object in memory before passing it to
                // TypenameIdAdapter2, which lets the inner adapter rewind within it. nullable()
                // lets a JSON null tag stay null.
                4 -> tag = TypenameIdAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each of the four strings throws through missingField when its key was absent, checked in
        // argument order. For example, a player with only id and name fails on firstName. Only tag
        // may be missing.
        return MatchSquadLineUpListFragment.PlayerOut(
            id = id ?: missingField(reader, "id"),
            firstName = firstName ?: missingField(reader, "firstName"),
            lastName = lastName ?: missingField(reader, "lastName"),
            name = name ?: missingField(reader, "name"),
            tag = tag
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchSquadLineUpListFragment.PlayerOut
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("firstName")
        StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("lastName")
        StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tag")
        // Uses the same buffered, nullable wrapper as fromJson, so the written tag matches what is
        // read.
        TypenameIdAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
