/*
 * Describes one summary statistic tile for a player. It holds a value, a title, an optional
 * subtitle, an optional clickable text and an optional icon, and it compares and hashes over all
 * of them.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model

import com.valvorix.common.common_models.domain.ListItem

public class PlayerSummaryStatItemUIModel(override val id: String, public val value: String,
                                          public val title: String, public val subtitle: String?,
                                          public val clickableText: String? = null,
                                          public val icon: Int? = null) : ListItem(id) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerSummaryStatItemUIModel) return false
        if (id != other.id) return false
        if (value != other.value) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (clickableText != other.clickableText) return false
        if (icon != other.icon) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (clickableText?.hashCode() ?: 0)
        // The icon Int serves as its own hash, and null contributes 0, so icon 0 and no icon hash
        // alike while equals still tells them apart.
        result = 31 * result + (icon ?: 0)
        return result
    }

    public override fun toString(): String =
            "PlayerSummaryStatItemUIModel(id=$id, value=$value, title=$title, subtitle=$subtitle, clickableText=$clickableText, icon=$icon)"
}
