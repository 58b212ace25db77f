/*
 * Two stateless singleton actions that tell the club matches container which tab to show: the club
 * matches tab or the match center tab.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.container;

public interface ClubMatchesContainerAction {

    /**
     * The constructor is private and equality is by type, so INSTANCE is the only value of this
     * action.
     */
    static final class ShowClubMatchesTab implements ClubMatchesContainerAction {
        public static final ShowClubMatchesTab INSTANCE = new ShowClubMatchesTab();

        private ShowClubMatchesTab() {
        }

        /**
         * Any object of this class compares equal. This makes equality by type safe even if a
         * second instance ever appears.
         */
        public boolean equals(Object obj) {
            if (this == obj) return true;
            return obj instanceof ShowClubMatchesTab;
        }

        /**
         * Returns one constant for every instance, which keeps it consistent with equals.
         */
        public int hashCode() {
            return 198890384;
        }

        public String toString() {
            return "ShowClubMatchesTab";
        }
    }

    static final class ShowMatchCenterTab implements ClubMatchesContainerAction {
        public static final ShowMatchCenterTab INSTANCE = new ShowMatchCenterTab();

        private ShowMatchCenterTab() {
        }

        /**
         * Same rule as the other action: type alone decides equality.
         */
        public boolean equals(Object obj) {
            if (this == obj) return true;
            return obj instanceof ShowMatchCenterTab;
        }

        /**
         * One constant for all instances, consistent with the type-based equals above.
         */
        public int hashCode() {
            return -738393197;
        }

        public String toString() {
            return "ShowMatchCenterTab";
        }
    }
}
