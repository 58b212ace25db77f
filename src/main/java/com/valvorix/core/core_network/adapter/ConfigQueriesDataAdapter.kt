/*
 * Converts between JSON and GetCommentsSuperTagsConfigQuery.AdminQueries, whose single required
 * field configQueries is handled by SuperTagsAdapter wrapped with obj(). fromJson scans the
 * current object's field names and keeps the nested result, and toJson writes the same key back,
 * so both directions agree on the configQueries name. The reader or writer is expected to be
 * inside the enclosing object already.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetCommentsSuperTagsConfigQuery

internal object ConfigQueriesDataAdapter : Adapter<GetCommentsSuperTagsConfigQuery.AdminQueries> {
    private val RESPONSE_NAMES = listOf("configQueries")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetCommentsSuperTagsConfigQuery.AdminQueries {
        var _configQueries: GetCommentsSuperTagsConfigQuery.ConfigQueries? = null
        reader.let {
            while (true) {
                // selectName gives 0 for configQueries, and any other result ends the scan. A
                // repeated configQueries key overwrites the earlier value.
                when (it.selectName(RESPONSE_NAMES)) {
                    0 -> _configQueries = SuperTagsAdapter.obj().fromJson(it, customScalarAdapters)
                    else -> break
                }
            }
            val configQueries = _configQueries
            // missingField throws, so a response without configQueries fails here instead of
            // building an object with a null field.
            if (configQueries == null) {
                missingField(it, "configQueries")
            } else {
                return GetCommentsSuperTagsConfigQuery.AdminQueries(
                    configQueries = configQueries,
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCommentsSuperTagsConfigQuery.AdminQueries,
    ) {
        writer.name("configQueries")
        SuperTagsAdapter.obj().toJson(writer, customScalarAdapters, value.configQueries)
    }
}
