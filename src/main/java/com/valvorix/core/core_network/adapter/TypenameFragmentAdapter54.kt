/*
 * Reads a TagTeam of GetTeamSquadStatisticsQuery in two passes over one JSON object: first its
 * "__typename", then the whole object again through TagTeamInfoFragmentAdapter after a rewind. The
 * reader passed to fromJson must support rewind, as the buffered reader from obj(true) does.
 * toJson writes __typename and then lets the fragment adapter add its own fields to the same
 * object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamSquadStatisticsQuery
import com.valvorix.core.core_network.fragment.TagTeamInfoFragmentAdapter

object TypenameFragmentAdapter54 : Adapter<GetTeamSquadStatisticsQuery.TagTeam> {
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTeamSquadStatisticsQuery.TagTeam {
        var _typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back to the start of the object so the fragment adapter reads the same fields.
        reader.rewind()
        // Because the fragment is read before the missingField check, a failure in the fragment
        // surfaces before a missing __typename is reported.
        val tagTeamInfoFragment = TagTeamInfoFragmentAdapter.fromJson(reader, customScalarAdapters)
        return GetTeamSquadStatisticsQuery.TagTeam(
            __typename = _typename ?: missingField(reader, "__typename"),
            tagTeamInfoFragment = tagTeamInfoFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamSquadStatisticsQuery.TagTeam,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name is written before this call because the fragment's fields belong to the current
        // object, not to a nested one.
        TagTeamInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.tagTeamInfoFragment)
    }
}
