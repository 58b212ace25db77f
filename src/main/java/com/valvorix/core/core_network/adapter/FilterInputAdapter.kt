/*
 * Writes the variables of GetMatchesBySeasonsIdPagedQuery as JSON name/value pairs. ids, status,
 * limit, pageNumber and sort are written on every call, while teamId, round and roundId appear
 * only when they hold an Optional.Present. The caller must already have opened the enclosing JSON
 * object, since writeInput emits only names and values.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.GetMatchesBySeasonsIdPagedQuery
import com.valvorix.core.core_network.type.adapter.StatFilterInputAdapter
import com.valvorix.core.core_network.type.adapter.StatMatchListSortAdapter
import com.valvorix.core.core_network.type.adapter.StatMatchStatusSortAdapter

internal object FilterInputAdapter {
    fun writeInput(writer: JsonWriter, value: GetMatchesBySeasonsIdPagedQuery, customScalarAdapters: CustomScalarAdapters, doidontwrite: Boolean) {
        // Fields are written in the order of these calls, so the key order in the output follows
        // this method.
        writer.name("ids")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.ids)
        // Optional variables are written only when present.
        if (value.teamId is Optional.Present) {
            writer.name("teamId")
            // Optional.Present(null) still writes the key, giving "teamId": null, while
            // Optional.Absent writes nothing at all.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.teamId)
        }
        writer.name("status")
        StatMatchStatusSortAdapter.toJson(writer, customScalarAdapters, value.status)
        writer.name("limit")
        IntAdapter.toJson(writer, customScalarAdapters, value.limit)
        writer.name("pageNumber")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
        writer.name("sort")
        StatMatchListSortAdapter.toJson(writer, customScalarAdapters, value.sort)
        if (value.round is Optional.Present) {
            writer.name("round")
            // obj() supplies the braces of the input object, and nullable() turns a present null
            // into a JSON null.
            StatFilterInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.round)
        }
        if (value.roundId is Optional.Present) {
            writer.name("roundId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.roundId)
        }
    }
}
