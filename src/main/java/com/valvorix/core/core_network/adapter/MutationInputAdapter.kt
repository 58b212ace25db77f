/*
 * Writes the id and input variables of GetTagTeamTransfersQuery as two named JSON fields. The
 * input value goes through TransfersFilterInputAdapter wrapped in obj(), so it becomes a nested
 * object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTeamTransfersQuery
import com.valvorix.core.core_network.type.adapter.TransfersFilterInputAdapter

object MutationInputAdapter {
    fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, value: GetTagTeamTransfersQuery, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, withDefaults: Boolean) {
        with(writer) {
			name("id")
			com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)
			name("input")
			TransfersFilterInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
        }
    }
}
