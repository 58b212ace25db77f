/*
 * Decodes GetTagPersonHeaderDataByIdQuery.CardStatObject by reading __typename first and then
 * rereading the same object with each fragment adapter whose type condition that name satisfies.
 * The reader must support rewind for this. Writing emits __typename and then inlines the fields of
 * whichever fragments are non-null into the same object.
 */
package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.fragment.NameAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.GetTagPersonHeaderDataByIdQuery

object StatUnionAdapter : Adapter<GetTagPersonHeaderDataByIdQuery.CardStatObject> {
    /**
     * Only __typename is picked out in the loop; all other fields are left for the fragment
     * adapters to read after a rewind.
     */
    private val RESPONSE_FIELDS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagPersonHeaderDataByIdQuery.CardStatObject {
        var statPlayer: GetTagPersonHeaderDataByIdQuery.StatPlayerData? = null
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both type checks need the typename, so a response without __typename throws
        // IllegalStateException here.
        checkNotNull(typename) { "__typename was not found" }
        // The two checks are independent. A typename that satisfies both conditions fills both
        // statReferee and statPlayer, and one that satisfies neither leaves both null.
        val statReferee = if (possibleTypes("statReferee").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // rewind moves the reader back to the start of the current object, so NameAdapter sees
            // every field, including those before and after __typename.
            reader.rewind()
            NameAdapter.fromJson(reader, customScalarAdapters)
        } else null
        if (possibleTypes("statPlayer").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // A second rewind is needed because the first fragment read may have moved the reader
            // past the object's fields.
            reader.rewind()
            statPlayer = TagPersonStatPlayerDataAdapter.fromJson(reader, customScalarAdapters)
        }
        return GetTagPersonHeaderDataByIdQuery.CardStatObject(
            __typename = typename,
            statReferee = statReferee,
            statPlayer = statPlayer
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagPersonHeaderDataByIdQuery.CardStatObject) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagPersonHeaderDataByIdQuery.CardStatObject) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Fragment fields go directly into the current object under no name of their own, and a
        // null fragment writes nothing.
        if (value.statReferee != null) {
            NameAdapter.toJson(writer, customScalarAdapters, value.statReferee)
        }
        if (value.statPlayer != null) {
            TagPersonStatPlayerDataAdapter.toJson(writer, customScalarAdapters, value.statPlayer)
        }
    }
}
