/*
 * Converts TagSeasonsFragment between JSON and its five required fields: three strings, a nested
 * tournament object and a list of stage objects. fromJson stores each value by its key's index in
 * RESPONSE_NAMES, accepts keys in any order and skips unlisted ones until selectName reports the
 * end of the object. Each field is then checked in turn, and the first one absent makes
 * missingField throw with the reader's path. toJson writes all five keys back in the order of
 * RESPONSE_NAMES.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object TournamentStagesAdapter : Adapter<TagSeasonsFragment> {

    /**
     * Positions must match the when branches below: index 3 goes to TeamInfoAdapter3 and index 4
     * to StageFragmentAdapter, so reordering this list alone would send values to the wrong
     * adapter.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "shortName", "tournament", "stages")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TagSeasonsFragment {
        var id: String? = null
        var name: String? = null
        var shortName: String? = null
        var tournament: TagSeasonsFragment.Tournament? = null
        var stages: List<TagSeasonsFragment.Stage>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> shortName = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> tournament = TeamInfoAdapter3.obj().fromJson(reader, customScalarAdapters)
                // Unlike the list in LastFiveAdapter2, the elements are not wrapped in nullable();
                // an empty array gives an empty list, which passes the check below because only
                // null fails it.
                4 -> stages = StageFragmentAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The check order decides which name the error reports: with both name and stages absent,
        // the failure names "name".
        if (id == null) {
            missingField(reader, "id")
        }
        if (name == null) {
            missingField(reader, "name")
        }
        if (shortName == null) {
            missingField(reader, "shortName")
        }
        if (tournament == null) {
            missingField(reader, "tournament")
        }
        if (stages == null) {
            missingField(reader, "stages")
        }
        return TagSeasonsFragment(
            id = id,
            name = name,
            shortName = shortName,
            tournament = tournament,
            stages = stages
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TagSeasonsFragment
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("shortName")
        StringAdapter.toJson(writer, customScalarAdapters, value.shortName)
        writer.name("tournament")
        TeamInfoAdapter3.obj()
            .toJson(writer, customScalarAdapters, value.tournament)
        writer.name("stages")
        // The stages list is written as a JSON array of objects, mirroring the obj().list() chain
        // used when reading.
        StageFragmentAdapter.obj().list()
            .toJson(writer, customScalarAdapters, value.stages)
    }
}
