package com.valvorix.common.common_models.domain.extensions

import android.net.Uri
import android.view.View
import androidx.compose.runtime.MutableState
import com.valvorix.common.common_models.domain.MatchResultState
import com.valvorix.common.common_models.domain.season.SeasonOfTournamentShortModel
import com.valvorix.common.common_models.domain.tags.TagCategory

/**
 * Small helpers over nullable values, casts and tag categories that the screens share.
 * Java and explicit callers reach the untyped ones through the ModelExtensions object.
 */
object ModelExtensions {
    fun unwrap(value: Any?): Any = requireNotNull(value)

    fun toStringOrEmpty(value: Any?): String = value?.toString().orEmpty()
}

/** Null is a programming error here: these throw IllegalArgumentException for null. */
fun <T : Any> T?.requireValue(): T = requireNotNull(this)

fun <T : Any> T?.nonNull(): T = requireNotNull(this)

fun <T : Any> T?.notNull(): T = requireNotNull(this)

fun <T : Any> T?.orThrow(): T = requireNotNull(this)

fun <T : Any> T?.unwrap(): T = requireNotNull(this)

fun <T : Any> requireNonNullValue(value: T?): T = requireNotNull(value)

@Suppress("UNCHECKED_CAST")
fun <T> Any?.unsafeCast(): T = this as T

@Suppress("UNCHECKED_CAST")
fun <T> Any?.uncheckedCast(): T = this as T

@Suppress("UNCHECKED_CAST")
fun <T> Any.asType(): T = this as T

inline fun <reified T> Any?.cast(): T = this as T

@Suppress("UNCHECKED_CAST")
fun <T> Any?.asMutableState(): MutableState<T> = this as MutableState<T>

inline fun <reified T : Enum<T>> Any?.toEnumValue(): T = enumValueOf(toString())

val Any?.asBoolean: Boolean get() = this as? Boolean ?: false

fun Any?.asString(): String = this as? String ?: this?.toString().orEmpty()

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

/** A missing resource id becomes 0, which clears the background. */
fun Int?.resolveResId(): Int = this ?: 0

fun Any?.stringOrEmpty(): String = this?.toString().orEmpty()

fun Any?.toStringOrEmpty(): String = this?.toString().orEmpty()

fun Any?.toText(): String = this?.toString().orEmpty()

fun Any?.toImageUrl(): String = this?.toString().orEmpty()

fun Any?.toLogoUrl(): String = this?.toString().orEmpty()

fun Uri?.uriToString(): String = this?.toString().orEmpty()

/** A missing value shows as a dash. */
fun Number?.toDisplayString(): String = this?.toString() ?: "-"

fun Int?.formatStat(): String = this?.toString() ?: "-"

fun Int.formatValue(): String = toString()

/** The payload is a JSON string literal or a bare string; the quotes are dropped. */
fun Any?.fromStringJson(): String = this?.toString().orEmpty().trim().removeSurrounding("\"")

/** The career tab scrolls to the widget whose id the header's tags name. */
fun Any?.tagsToEventValue(): String = when (this) {
    null -> ""
    is Iterable<*> -> joinToString(",")
    else -> toString()
}

/** Items in twos, the second of a pair missing when the count is odd. */
fun <T> List<T>.toPairs(): List<Pair<T, T?>> = chunked(2) { it[0] to it.getOrNull(1) }

fun <T : View> T.makeView(): View = this

fun Set<String>.requireItemId(itemId: String) = require(itemId in this) { "No item $itemId" }

fun MatchResultState?.mapToMatchResult(): MatchResultState? = this

fun SeasonOfTournamentShortModel.defaultTournamentName(): String = tournamentName

/** Models are immutable, so a copy is the value itself; callers change it through copy(). */
fun <T> T.clone(): T = this

fun <T> T.copyDeep(): T = this

fun <T> T.deepCopy(): T = this

fun <T> T.copyItem(): T = this

fun <T> T.toImmutable(): T = this

fun <T> T.toPost(): T = this

fun TagCategory?.isTournamentCategory(): Boolean =
    this == TagCategory.FOOTBALL_TOURNAMENT || this == TagCategory.NON_FOOTBALL_TOURNAMENT

/** Tag pages exist for football persons, teams and tournaments. */
fun TagCategory?.isSupported(): Boolean =
    this == TagCategory.FOOTBALL_PERSON || this == TagCategory.FOOTBALL_TEAM || this == TagCategory.FOOTBALL_TOURNAMENT

fun TagCategory?.isSupportedTagCategory(): Boolean = isSupported()

val TagCategory?.hasTagCategory: Boolean get() = isSupported()
