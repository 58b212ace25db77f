/*
 * Converts the IdTitle object of a GetUserCommentsQuery response between JSON and its Kotlin
 * class. fromJson walks the object's keys, filling a required id and an optional nested title
 * through DefaultValueAdapter5. toJson writes both keys back in the same order, with title as JSON
 * null when it is absent.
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
import com.valvorix.core.core_network.GetUserCommentsQuery.DefaultValue
import com.valvorix.core.core_network.GetUserCommentsQuery.IdTitle

public object IdTitleAdapter2 : Adapter<IdTitle> {
    private val RESPONSE_NAMES: List<String> =
        listOf(
            "id",
            "title",
        )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdTitle {
        var id: String? = null
        var title: DefaultValue? = null
        // selectName gives 0 for id and 1 for title, the indices of their names in RESPONSE_NAMES.
        // Any other result ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String
                1 -> title = DefaultValueAdapter5.obj().nullable().fromJson(reader, customScalarAdapters) as DefaultValue?
                else -> break
            }
        }
        // A response without id fails here through missingField, while a title that never appeared
        // simply stays null.
        if (id == null) {
            missingField(reader, "id")
        }
        return IdTitle(id, title)
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IdTitle,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        // obj() writes the nested fields inside their own JSON object, and nullable() lets a null
        // title be written as JSON null instead of failing.
        DefaultValueAdapter5.obj().nullable().toJson(writer, customScalarAdapters, value.title)
    }
}
