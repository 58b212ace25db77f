/*
 * Converts a team statistics JSON object to MatchTeamStatFragment and back. All twenty-six integer
 * counters, from "ballPossession" to "bigChanceScored", are optional. fromJson keeps one nullable
 * local per counter, fills whichever keys the object contains through NullableIntAdapter, and
 * passes all of them to the constructor. toJson writes every counter under its name in the list's
 * order. Because no field is required, missingField is never called, and an empty object yields a
 * fragment whose counters are all null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object MatchStatsFragmentAdapter :
    Adapter<MatchTeamStatFragment> {

    /**
     * The position of each name in this list is the index selectName returns, and the when
     * branches in fromJson depend on it. For example, "fouls" is index 6 and "bigChanceScored" is
     * index 25. Inserting a name in the middle would shift every later branch onto the wrong
     * variable.
     */
    private val RESPONSE_NAMES = listOf(
        "ballPossession",
        "shotsOnTarget",
        "shotsOffTarget",
        "totalScoringAtt",
        "shotsBlocked",
        "shotsSaved",
        "fouls",
        "offsides",
        "ownGoals",
        "penaltyScored",
        "penaltiesMissed",
        "throwIns",
        "yellowCards",
        "yellowRedCards",
        "redCards",
        "substitutions",
        "passAccuracy",
        "totalPass",
        "cornerKicks",
        "freeKicks",
        "goalKicks",
        "totalAttAssist",
        "attFastbreak",
        "totalCross",
        "bigChanceCreated",
        "bigChanceScored"
    )

    /**
     * Expects the reader to already be inside the statistics object, as it is when this adapter is
     * wrapped in obj(). It does not open or close the object itself.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamStatFragment {
        // Each counter starts as null, so a key that never appears stays null rather than
        // defaulting to zero. A caller cannot tell an absent key from an explicit JSON null.
        var ballPossession: Int? = null
        var shotsOnTarget: Int? = null
        var shotsOffTarget: Int? = null
        var totalScoringAtt: Int? = null
        var shotsBlocked: Int? = null
        var shotsSaved: Int? = null
        var fouls: Int? = null
        var offsides: Int? = null
        var ownGoals: Int? = null
        var penaltyScored: Int? = null
        var penaltiesMissed: Int? = null
        var throwIns: Int? = null
        var yellowCards: Int? = null
        var yellowRedCards: Int? = null
        var redCards: Int? = null
        var substitutions: Int? = null
        var passAccuracy: Int? = null
        var totalPass: Int? = null
        var cornerKicks: Int? = null
        var freeKicks: Int? = null
        var goalKicks: Int? = null
        var totalAttAssist: Int? = null
        var attFastbreak: Int? = null
        var totalCross: Int? = null
        var bigChanceCreated: Int? = null
        var bigChanceScored: Int? = null

        // selectName returns the matching index for each listed key and -1 once no listed key
        // remains, which reaches else and breaks out. For {"fouls": 12, "redCards": null}, the
        // loop sets fouls to 12 via index 6, sets redCards to null via index 14, then gets -1 and
        // stops, leaving the other 24 counters null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each branch reads exactly one value, which moves the reader past it. If a key is
                // sent twice, it is read twice and the later value overwrites the earlier one.
                0 -> ballPossession = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> shotsOnTarget = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> shotsOffTarget = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> totalScoringAtt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> shotsBlocked = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> shotsSaved = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> fouls = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                7 -> offsides = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                8 -> ownGoals = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                9 -> penaltyScored = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                10 -> penaltiesMissed = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                11 -> throwIns = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                12 -> yellowCards = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                13 -> yellowRedCards = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                14 -> redCards = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                15 -> substitutions = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                16 -> passAccuracy = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                17 -> totalPass = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                18 -> cornerKicks = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                19 -> freeKicks = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                20 -> goalKicks = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                21 -> totalAttAssist = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                22 -> attFastbreak = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                23 -> totalCross = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                24 -> bigChanceCreated = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // Index 25 is the final listed name. If a name is added after it without a
                // matching branch 26 here, its index would hit else. The loop would then stop at
                // that key, and the remaining keys would go unread.
                25 -> bigChanceScored = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Every local is passed straight through by name. The constructor receives null for each
        // counter the object lacked, and no value is range-checked here.
        return MatchTeamStatFragment(
            ballPossession = ballPossession,
            shotsOnTarget = shotsOnTarget,
            shotsOffTarget = shotsOffTarget,
            totalScoringAtt = totalScoringAtt,
            shotsBlocked = shotsBlocked,
            shotsSaved = shotsSaved,
            fouls = fouls,
            offsides = offsides,
            ownGoals = ownGoals,
            penaltyScored = penaltyScored,
            penaltiesMissed = penaltiesMissed,
            throwIns = throwIns,
            yellowCards = yellowCards,
            yellowRedCards = yellowRedCards,
            redCards = redCards,
            substitutions = substitutions,
            passAccuracy = passAccuracy,
            totalPass = totalPass,
            cornerKicks = cornerKicks,
            freeKicks = freeKicks,
            goalKicks = goalKicks,
            totalAttAssist = totalAttAssist,
            attFastbreak = attFastbreak,
            totalCross = totalCross,
            bigChanceCreated = bigChanceCreated,
            bigChanceScored = bigChanceScored
        )
    }

    /**
     * Writes all 26 names in RESPONSE_NAMES order, including those whose value is null, so the
     * output always has the full key set. Like fromJson, it writes into an object the caller has
     * already opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamStatFragment) {
        writer.name("ballPossession")
        // NullableIntAdapter writes a null counter as JSON null. A fragment read from {"fouls":
        // 12} is written back with "fouls": 12 and the other 25 keys set to null, and reading that
        // output again yields the same counters.
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.ballPossession)
        writer.name("shotsOnTarget")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.shotsOnTarget)
        writer.name("shotsOffTarget")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.shotsOffTarget)
        writer.name("totalScoringAtt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalScoringAtt)
        writer.name("shotsBlocked")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.shotsBlocked)
        writer.name("shotsSaved")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.shotsSaved)
        writer.name("fouls")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.fouls)
        writer.name("offsides")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.offsides)
        writer.name("ownGoals")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.ownGoals)
        writer.name("penaltyScored")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.penaltyScored)
        writer.name("penaltiesMissed")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.penaltiesMissed)
        writer.name("throwIns")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.throwIns)
        writer.name("yellowCards")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.yellowCards)
        writer.name("yellowRedCards")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.yellowRedCards)
        writer.name("redCards")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.redCards)
        writer.name("substitutions")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.substitutions)
        writer.name("passAccuracy")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.passAccuracy)
        writer.name("totalPass")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPass)
        writer.name("cornerKicks")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.cornerKicks)
        writer.name("freeKicks")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.freeKicks)
        writer.name("goalKicks")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.goalKicks)
        writer.name("totalAttAssist")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalAttAssist)
        writer.name("attFastbreak")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.attFastbreak)
        writer.name("totalCross")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCross)
        writer.name("bigChanceCreated")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.bigChanceCreated)
        // This is the last name and value pair written. Any counter added to the fragment needs
        // its own pair here, or it will be missing from the output.
        writer.name("bigChanceScored")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.bigChanceScored)
    }
}
