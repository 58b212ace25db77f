/*
 * Reads and writes GetTeamLineUpQuery.TeamTagInfo as __typename plus a TagTeamInfoFragmentAdapter
 * fragment, both taken from the same JSON object. fromJson scans for __typename, rewinds the
 * reader and parses the object again as the fragment. toJson writes the two parts into one object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamLineUpQuery
import com.valvorix.core.core_network.fragment.TagTeamInfoFragmentAdapter

object TypenameSecondFragmentAdapter2 : Adapter<GetTeamLineUpQuery.TeamTagInfo> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTeamLineUpQuery.TeamTagInfo {
        var __typename: String? = null
        while (true) {
            // __typename is the only key this pass looks for. Any other selectName result stops
            // the scan.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // The fragment is read from the same object, so start over from its beginning
        return reader.run {
            // Rewinding lets TagTeamInfoFragmentAdapter read from the first field of the object,
            // including any fields the loop above passed over. This only works on a reader able to
            // go back.
            rewind()
            val tagTeamInfoFragment = TagTeamInfoFragmentAdapter.fromJson(this, customScalarAdapters)
            // Here the Kotlin property is itself named __typename. A missing value makes
            // missingField throw after the fragment has already been read.
            GetTeamLineUpQuery.TeamTagInfo(
                __typename = __typename ?: missingField(reader, "__typename"),
                tagTeamInfoFragment = tagTeamInfoFragment
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamLineUpQuery.TeamTagInfo
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment fields are appended to the object that already holds __typename.
        TagTeamInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.tagTeamInfoFragment)
    }
}
