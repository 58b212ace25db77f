/*
 * Reads and writes the user object of the best posts query, which is made of two required strings,
 * id and name.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.BestPostsQuery

object IdNameAdapter4 : Adapter<BestPostsQuery.User> {
    private val RESPONSE_NAMES: List<String> =
        listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BestPostsQuery.User {
        var id: String? = null
        var name: String? = null
        // Each pass fills the field whose index selectName returns, and any other result ends the
        // loop, so fields that never arrived stay null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A null here means the key never came, so missingField throws and names it; if both keys
        // are missing the error names "id", because the arguments are evaluated in order.
        return BestPostsQuery.User(
            id = id ?: missingField(reader, "id"),
            name = name ?: missingField(reader, "name")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BestPostsQuery.User) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
