/*
 * Defines a side effect type whose one shown case, ScrollUp, carries no data, so its type alone
 * decides equality.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.side_effect;

public interface MatchesSideEffect {

    final class ScrollUp implements MatchesSideEffect {
        public static final ScrollUp INSTANCE = new ScrollUp();

        private ScrollUp() {
        }

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof ScrollUp);
        }

        @Override
        public int hashCode() {
            // A fixed constant, consistent with the type-based equals, since all ScrollUp values
            // are equal.
            return -1097710730;
        }

        @Override
        public String toString() {
            return "ScrollUp";
        }
    }
}
