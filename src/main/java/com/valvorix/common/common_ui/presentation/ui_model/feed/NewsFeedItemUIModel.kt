/*
 * Holds the display-ready fields for a news entry as a ListItem. Text values such as the comment
 * count and time are already formatted strings. Its equals, hashCode and toString cover all eleven
 * fields, so any change to a field makes the item compare as different.
 */
package com.valvorix.common.common_ui.presentation.ui_model.feed

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * sportName defaults to an empty string and sportSelected defaults to false, so callers that have
 * no sport context can leave both out.
 */
class NewsFeedItemUIModel(
    override val id: String,
    val title: String,
    val commentsCount: String,
    val hasComments: Boolean,
    val time: String,
    val sportName: String = "",
    val specialLabel: String,
    val sportSelected: Boolean = false,
    val image: String,
    val link: String,
    val backgroundMainType: BackgroundMainType,
) : ListItem(id) {
    /**
     * Compares id first and then every other field in declaration order. The first mismatch
     * returns false, and only a full match falls through to true.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsFeedItemUIModel) return false
        return when {
            this.id != other.id -> false
            this.title != other.title -> false
            // commentsCount is a String, so "10" and "010" count as different even when they stand
            // for the same number.
            this.commentsCount != other.commentsCount -> false
            this.hasComments != other.hasComments -> false
            this.time != other.time -> false
            this.sportName != other.sportName -> false
            this.specialLabel != other.specialLabel -> false
            this.sportSelected != other.sportSelected -> false
            this.image != other.image -> false
            this.link != other.link -> false
            this.backgroundMainType != other.backgroundMainType -> false
            else -> true
        }
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, in the same
     * order equals uses. This keeps equal items on equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + commentsCount.hashCode()
        result = 31 * result + hasComments.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + sportName.hashCode()
        result = 31 * result + specialLabel.hashCode()
        result = 31 * result + sportSelected.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + backgroundMainType.hashCode()
        return result
    }

    /**
     * Lists all eleven fields by name, in constructor order, which makes differing items easy to
     * tell apart in logs.
     */
    override fun toString(): String =
        "NewsFeedItemUIModel(id=$id, title=$title, commentsCount=$commentsCount, hasComments=$hasComments, time=$time, sportName=$sportName, specialLabel=$specialLabel, sportSelected=$sportSelected, image=$image, link=$link, backgroundMainType=$backgroundMainType)"
}
