/*
 * Writes the best posts query's variables into an already open JSON object: sport only when it is
 * set, then minRating on every call.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.BestPostsQuery
import com.valvorix.core.core_network.type.adapter.SportIdAdapter

object SportRatingAdapter {
    fun write(writer: JsonWriter, value: BestPostsQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The optional sport variable is only written when it is present
        if (value.sport is Optional.Present) {
            writer.name("sport")
            // present() unwraps Optional.Present and nullable() lets Present(null) go out as an
            // explicit JSON null, distinct from the omitted key that Absent produces.
            SportIdAdapter.nullable().present().toJson(writer, customScalarAdapters, value.sport)
        }
        // minRating is a plain Int rather than an Optional, so its key is always written.
        writer.name("minRating")
        IntAdapter.toJson(writer, customScalarAdapters, value.minRating)
    }
}
