package com.valvorix.common.common_utils.extension

/**
 * Index of the first element at or after place [from] that matches [predicate], or -1 when none
 * does.
 */
inline fun <T> List<T>.indexOfFirstMatch(from: Int = 0, predicate: (T) -> Boolean): Int {
    for (index in from until size) {
        if (predicate(this[index])) return index
    }
    return -1
}

inline fun <T> indexOfFirstMatch(list: List<T>, predicate: (T) -> Boolean): Int = list.indexOfFirstMatch(0, predicate)

/**
 * Index of the [n]-th element (counted from 1) that matches [predicate], or -1 when there are
 * fewer matches.
 */
inline fun <T> indexOfNthMatch(list: List<T>, n: Int, predicate: (T) -> Boolean): Int {
    var found = 0
    list.forEachIndexed { index, item ->
        if (predicate(item) && ++found == n) return index
    }
    return -1
}

fun <T> MutableList<T>.removeFirstOrNull(): T? = if (isEmpty()) null else removeAt(0)

fun <T> MutableList<T>.removeLastOrNull(): T? = if (isEmpty()) null else removeAt(lastIndex)

fun <T> MutableList<T>.removeLastItem() {
    removeLastOrNull()
}
