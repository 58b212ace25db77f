/*
 * An empty abstract base with no members in the search di package.
 */
package com.example.feature_search.di;

public abstract class SearchComponentBase {
}
