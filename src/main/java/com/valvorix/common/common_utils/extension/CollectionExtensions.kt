package com.valvorix.common.common_utils.extension

/**
 * Index of the [n]-th element (counted from 1) that matches [predicate], or -1 when there are
 * fewer matches.
 */
inline fun <T> List<T>.indexOfFirstMatch(n: Int = 1, predicate: (T) -> Boolean): Int {
    var found = 0
    forEachIndexed { index, item ->
        if (predicate(item) && ++found == n) return index
    }
    return -1
}

inline fun <T> indexOfFirstMatch(list: List<T>, predicate: (T) -> Boolean): Int = list.indexOfFirstMatch(1, predicate)

inline fun <T> indexOfNthMatch(list: List<T>, n: Int, predicate: (T) -> Boolean): Int = list.indexOfFirstMatch(n, predicate)

fun <T> MutableList<T>.removeFirstOrNull(): T? = if (isEmpty()) null else removeAt(0)

fun <T> MutableList<T>.removeLastOrNull(): T? = if (isEmpty()) null else removeAt(lastIndex)

fun <T> MutableList<T>.removeLastItem() {
    removeLastOrNull()
}
