package com.valvorix.core.core_settings.data.ext

import com.valvorix.core.core_settings.Settings.BooleanDefaultTrue

/**
 * A BooleanDefaultTrue that was never written has isDefaultValue 0: it reads as true. A write
 * through withValue marks it as set, so the stored value counts from then on.
 */
fun BooleanDefaultTrue.isEnabled(): Boolean = isDefaultValue == 0 || value

fun BooleanDefaultTrue.toBoolean(): Boolean = isEnabled()

val BooleanDefaultTrue.valueOrTrue: Boolean
    get() = isEnabled()

/** Unlike valueOrTrue, a flag that was never written reads as false. */
val BooleanDefaultTrue.valueOrFalse: Boolean
    get() = isDefaultValue != 0 && value

fun BooleanDefaultTrue.Builder.withValue(value: Boolean): BooleanDefaultTrue.Builder =
    setValue(value).setIsDefaultValue(1)
