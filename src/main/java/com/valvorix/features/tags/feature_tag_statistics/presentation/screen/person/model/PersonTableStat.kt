/*
 * Models the content of one person statistics table cell as one of two kinds: plain text, or a red
 * and yellow card count. Either kind can be flagged as belonging to a summary row.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model

/**
 * The interface is sealed, so every implementation must be declared within this module and
 * package, and a when over its nested types can be checked for exhaustiveness.
 */
public sealed interface PersonTableStat {
    /**
     * isSummary defaults to false, so a plain text cell is a normal row cell unless the caller
     * says otherwise.
     */
    public class CommonTableStat(public val text: String, public val isSummary: Boolean = false) :
            PersonTableStat {
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CommonTableStat) return false
            if (text != other.text) return false
            if (isSummary != other.isSummary) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + isSummary.hashCode()
            return result
        }

        public override fun toString(): String =
                "CommonTableStat(text=$text, isSummary=$isSummary)"
    }

    public class CardsTableStat(public val redCardsCount: Int, public val yellowCardsCount: Int,
                                public val isSummary: Boolean) : PersonTableStat {
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CardsTableStat) return false
            if (redCardsCount != other.redCardsCount) return false
            if (yellowCardsCount != other.yellowCardsCount) return false
            if (isSummary != other.isSummary) return false
            return true
        }

        public override fun hashCode(): Int {
            // The hash starts from the red count itself. For example, red 1, yellow 2 and
            // isSummary false give 31*1+2=33, then 31*33+1237=2260, because on the JVM a false
            // Boolean hashes to 1237.
            var result = redCardsCount
            result = 31 * result + yellowCardsCount
            result = 31 * result + isSummary.hashCode()
            return result
        }

        public override fun toString(): String =
                "CardsTableStat(redCardsCount=$redCardsCount, yellowCardsCount=$yellowCardsCount, isSummary=$isSummary)"
    }
}
