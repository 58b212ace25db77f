/*
 * One-time screen effects modelled as stateless singletons. Each variant has a private constructor
 * and a shared instance, and equals matches by type. hashCode returns a fixed constant for each
 * type, which keeps it consistent with that equals.
 */
package com.valvorix.features.match.feature_match_home.presentation.state;

public interface MatchHomeEffect {

    final class ShowReportError implements MatchHomeEffect {
        /**
         * The only instance, since the private constructor blocks creating others.
         */
        public static final ShowReportError instance = new ShowReportError();

        private ShowReportError() {
        }

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof ShowReportError);
        }

        @Override
        public int hashCode() {
            // A fixed value, so every object that equals accepts as a ShowReportError has the same
            // hash.
            return 1867177229;
        }

        @Override
        public String toString() {
            return "ShowReportError";
        }
    }

    final class ShowReportSent implements MatchHomeEffect {
        public static final ShowReportSent instance = new ShowReportSent();

        private ShowReportSent() {
        }

        @Override
        public boolean equals(Object other) {
            // Type match alone decides equality, because the variant carries no fields to compare.
            return this == other || (other instanceof ShowReportSent);
        }

        @Override
        public int hashCode() {
            return 1307561971;
        }

        @Override
        public String toString() {
            return "ShowReportSent";
        }
    }

    final class ShowUnknownError implements MatchHomeEffect {
        public static final ShowUnknownError instance = new ShowUnknownError();

        private ShowUnknownError() {
        }

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof ShowUnknownError);
        }

        @Override
        public int hashCode() {
            // Each variant returns a different constant.
            return 503848741;
        }

        @Override
        public String toString() {
            return "ShowUnknownError";
        }
    }
}
