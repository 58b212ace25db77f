/*
 * Parses and writes MatchBestPlayersFragment: two integer player values, the home and away player
 * objects, and a type string. fromJson collects the five fields in whatever order they come and
 * passes the two player objects to TypenameFragmentAdapter23 and
 * MatchBestPlayersFragmentAwayPlayerAdapter through obj(). It then requires all five, and toJson
 * emits them in list order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object WrappedFragmentAdapter : Adapter<MatchBestPlayersFragment> {
    /**
     * A name's position here is its branch number in the when below; for example "awayPlayer" is
     * 3. Reorder both together.
     */
    private val RESPONSE_NAMES = listOf("homePlayerValue", "awayPlayerValue", "homePlayer", "awayPlayer", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchBestPlayersFragment {
        var _homePlayerValue: Int? = null
        var _awayPlayerValue: Int? = null
        var _homePlayer: MatchBestPlayersFragment.HomePlayer? = null
        var _awayPlayer: MatchBestPlayersFragment.AwayPlayer? = null
        var _type: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // IntAdapter reads the number as an Int. A value of 0 is kept, since only null
                // triggers the missing-field check.
                0 -> _homePlayerValue = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _awayPlayerValue = IntAdapter.fromJson(reader, customScalarAdapters)
                // Each side has its own adapter and model type. Neither player object is read as
                // nullable, since there is no nullable() wrapper.
                2 -> _homePlayer = TypenameFragmentAdapter23.obj().fromJson(reader, customScalarAdapters)
                3 -> _awayPlayer = MatchBestPlayersFragmentAwayPlayerAdapter.obj().fromJson(reader, customScalarAdapters)
                4 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All five fields are required and checked in argument order, so a response missing both
        // players throws for homePlayer first.
        return MatchBestPlayersFragment(
            homePlayerValue = _homePlayerValue ?: missingField(reader, "homePlayerValue"),
            awayPlayerValue = _awayPlayerValue ?: missingField(reader, "awayPlayerValue"),
            homePlayer = _homePlayer ?: missingField(reader, "homePlayer"),
            awayPlayer = _awayPlayer ?: missingField(reader, "awayPlayer"),
            type = _type ?: missingField(reader, "type"),
        )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES. The player objects get their braces
     * from obj(), and the outer braces come from the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchBestPlayersFragment) {
        writer.name("homePlayerValue")
        IntAdapter.toJson(writer, customScalarAdapters, value.homePlayerValue)
        writer.name("awayPlayerValue")
        IntAdapter.toJson(writer, customScalarAdapters, value.awayPlayerValue)
        writer.name("homePlayer")
        TypenameFragmentAdapter23.obj().toJson(writer, customScalarAdapters, value.homePlayer)
        writer.name("awayPlayer")
        MatchBestPlayersFragmentAwayPlayerAdapter.obj().toJson(writer, customScalarAdapters, value.awayPlayer)
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
}
