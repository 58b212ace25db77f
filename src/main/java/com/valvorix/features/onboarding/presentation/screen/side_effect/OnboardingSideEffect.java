/*
 * Defines the one-shot effects the onboarding screen can emit: a scroll to a page index and an
 * auth-error signal. ScrollToPosition compares by index, so two effects with the same index are
 * equal and hash alike; ShowAuthError carries no data and is exposed as one shared INSTANCE.
 */
package com.valvorix.features.onboarding.presentation.screen.side_effect;

public interface OnboardingSideEffect {

    public static final class ScrollToPosition implements OnboardingSideEffect {
        private final int index;

        /**
         * The index is stored as given with no range check, so negative or past-the-end values
         * reach whoever handles the effect.
         */
        public ScrollToPosition(int index) {
            this.index = index;
        }

        public final int getIndex() {
            return this.index;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ScrollToPosition)) return false;
            return this.index == ((ScrollToPosition) other).index;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.index);
        }

        @Override
        public String toString() {
            return "ScrollToPosition(index=" + this.index + ")";
        }
    }

    public static final class ShowAuthError implements OnboardingSideEffect {
        public static final ShowAuthError INSTANCE = new ShowAuthError();

        private ShowAuthError() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof ShowAuthError;
        }

        @Override
        public int hashCode() {
            // A constant hash matches equals, which treats every ShowAuthError as equal to every
            // other.
            return -1181751853;
        }

        @Override
        public String toString() {
            return "ShowAuthError";
        }
    }
}
