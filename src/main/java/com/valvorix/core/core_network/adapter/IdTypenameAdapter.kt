/*
 * Parses and writes GetPersonCostTabDataQuery.TagTeam, which pairs its own __typename and id
 * strings with fields that TagTeamInfoFragmentAdapter reads from the same JSON object. fromJson
 * first collects the two strings, rewinds, and lets the fragment adapter read the object again.
 * Only after that does it check that both strings are present. writeValue emits __typename and id,
 * then lets the fragment adapter add its fields into the same object. The reader must support
 * rewind, because the object is read twice.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPersonCostTabDataQuery
import com.valvorix.core.core_network.fragment.TagTeamInfoFragmentAdapter

internal object IdTypenameAdapter : Adapter<GetPersonCostTabDataQuery.TagTeam> {
    /**
     * Indices here match the when branches: 0 is __typename and 1 is id.
     */
    private val RESPONSE_NAMES = listOf(
        "__typename",
        "id"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPersonCostTabDataQuery.TagTeam) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPersonCostTabDataQuery.TagTeam  {
        var typename: String?  = null
        var id: String?  = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters).also {
                    typename = it
                }
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters).also {
                    id = it
                }
                else -> break
            }
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        var result: GetPersonCostTabDataQuery.TagTeam
        // The fragment is parsed before the required-field checks, so an error from the fragment
        // adapter surfaces before a missing __typename or id would be reported.
        val tagTeamInfoFragment = TagTeamInfoFragmentAdapter.fromJson(reader, customScalarAdapters)
        // The checks run in order, so when both fields are absent the error names "__typename".
        if (typename == null) {
            missingField(reader, "__typename")
        }
        if (id == null) {
            missingField(reader, "id")
        }
        result = GetPersonCostTabDataQuery.TagTeam(
            typename = typename!!,
            id = id!!,
            tagTeamInfoFragment = tagTeamInfoFragment
        )
        return result
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPersonCostTabDataQuery.TagTeam) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        // No name is written before this call. The fragment's fields go straight into the current
        // object alongside __typename and id.
        TagTeamInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.tagTeamInfoFragment)    }
}
