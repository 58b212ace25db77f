/*
 * Writes the GetTeamMatchesBySeasonsIdQuery variables as JSON: a list of string ids, the idTeam
 * string, and result only when it was supplied. It writes names and values only, so the enclosing
 * object is opened and closed by the caller.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.GetTeamMatchesBySeasonsIdQuery
import com.valvorix.core.core_network.type.adapter.StatResultAdapter

object TeamResultInputAdapter {
    fun toJson(writer: JsonWriter, value: GetTeamMatchesBySeasonsIdQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("ids")
        // list() writes ids as a JSON array of strings.
        StringAdapter.list().toJson(writer, customScalarAdapters, value.ids)

        writer.name("idTeam")
        StringAdapter.toJson(writer, customScalarAdapters, value.idTeam)
        // An absent Optional omits the "result" key entirely, while Optional.Present(null) writes
        // the key with a JSON null. present() unwraps the Present value, and nullable() handles
        // the null inside it.
        if (value.result is Optional.Present) {
            writer.name("result")
            StatResultAdapter.nullable().present().toJson(writer, customScalarAdapters, value.result)
        }
    }
}
