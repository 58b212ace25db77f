/*
 * Holds one choosable filter entry for the person statistics screen. Entries with equal contents
 * count as the same, even when they are built separately.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model

/**
 * Two items are equal only if id, text, filterType and the private payload all match.
 */
public class PersonStatisticsFilterItem(public val id: String,
                                        public val text: String,
                                        public val filterType: PersonStatisticsFilter,
                                        private val payload: Any? = null) {
    /**
     * The string form is only the display text, so anything that renders the item through toString
     * shows neither id nor type.
     */
    public override fun toString(): String = text

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonStatisticsFilterItem) return false
        if (id != other.id) return false
        if (text != other.text) return false
        if (filterType != other.filterType) return false
        if (payload != other.payload) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + filterType.hashCode()
        // payload may be null, and Kotlin's hashCode on a nullable receiver returns 0 for null, so
        // this line cannot throw.
        result = 31 * result + payload.hashCode()
        return result
    }
}
