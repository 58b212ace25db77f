/*
 * Holds an id, a name and a tournament id that is empty by default. toString shows only the name,
 * while equality and hashing use all three fields.
 */
package com.valvorix.common.common_models.domain.season

class NamedIdWithTournamentModel(
    val id: String,
    val name: String,
    val tournamentId: String = ""
) {

    override fun toString(): String = name

    /**
     * Two instances are equal only when id, name and tournamentId all match. The same id and name
     * with a different tournament therefore count as unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedIdWithTournamentModel) return false
        if (id != other.id) return false
        if (name != other.name) return false

        return tournamentId == other.tournamentId
    }

    /**
     * Folds the three field hashes with the multiplier 31, using the fields that equals compares,
     * so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + tournamentId.hashCode()
        return result
    }
}
