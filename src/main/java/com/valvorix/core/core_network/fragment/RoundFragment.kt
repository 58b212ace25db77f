/*
 * Holds one round's id, name, start and end dates and an optional team standing, as fragment data
 * with value equality. Instances are compared, hashed and printed field by field. The nested
 * TeamStanding pairs a type name string with a TeamStandingFragment in the same way.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class RoundFragment(
        val id: String,
        val name: String,
        val startDate: String,
        val endDate: String,
        val teamStanding: TeamStanding?
) : Fragment.Data {
    /**
     * Two rounds are equal only when all five fields match, and teamStanding is compared with !=,
     * so two null standings count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundFragment) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (teamStanding != other.teamStanding) return false

        return true
    }

    /**
     * Uses the same fields as equals, folded with a 31 multiplier so equal rounds hash alike, and
     * a null teamStanding contributes 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + (teamStanding?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RoundFragment(id=$id, name=$name, startDate=$startDate, endDate=$endDate, teamStanding=$teamStanding)"
    }

    class TeamStanding(
            val typename: String,
            val teamStandingFragment: TeamStandingFragment,
        ) {
        /**
         * Both typename and teamStandingFragment must match, so the fragment's own equals decides
         * the second part.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TeamStanding) return false

            if (typename != other.typename) return false
            if (teamStandingFragment != other.teamStandingFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + teamStandingFragment.hashCode()
            return result
        }

        override fun toString(): String {
            return "TeamStanding(typename=$typename, teamStandingFragment=$teamStandingFragment)"
        }
    }
}
