/*
 * Maps a JSON object with two optional nested objects, src1 and src2, onto
 * OnStatDoubleFactoidLogo, delegating each to its own fragment adapter. Neither field is required,
 * so an absent or null entry becomes null, and toJson writes both names in every case, with null
 * values where the properties are null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SourcePairAdapter :
    Adapter<OnStatDoubleFactoidLogo> {
    private val RESPONSE_NAMES = listOf("src1", "src2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnStatDoubleFactoidLogo {
        var _src1: BettingFactoidsFragment.FirstSrc? = null
        var _src2: BettingFactoidsFragment.SecondSrc? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // src1 goes through MainFragmentAdapter3 and src2 through LogoFragmentAdapter;
                // obj() reads each value as a nested object and nullable() maps JSON null to null.
                0 -> _src1 = MainFragmentAdapter3.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                1 -> _src2 = LogoFragmentAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }
        return OnStatDoubleFactoidLogo(
            src1 = _src1,
            src2 = _src2
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnStatDoubleFactoidLogo) {
        writer.name("src1")
        MainFragmentAdapter3.obj().nullable()
            .toJson(writer, customScalarAdapters, value.src1)
        writer.name("src2")
        LogoFragmentAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.src2)
    }
}
