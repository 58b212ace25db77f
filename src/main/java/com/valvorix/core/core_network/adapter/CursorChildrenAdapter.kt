/*
 * Writes the variables of CurrentUserDiscussionsQuery as JSON fields: cursor only when it is
 * Optional.Present, then childrensCount as an Int.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.CurrentUserDiscussionsQuery

object CursorChildrenAdapter {
    @Suppress("UNCHECKED_CAST")
    fun write(writer: JsonWriter, value: CurrentUserDiscussionsQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // An Optional.Absent cursor leaves the key out entirely, while Present(null) writes cursor
        // with a JSON null through NullableStringAdapter.
        if (value.cursor is Optional.Present) {
            writer.name("cursor")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cursor as Optional.Present<String?>)
        }
        writer.name("childrensCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.childrensCount)
    }
}
