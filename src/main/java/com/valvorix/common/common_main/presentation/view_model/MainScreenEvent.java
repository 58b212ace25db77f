/*
 * Event type for the main screen; ShowMatchCenter carries no data and is used through one shared
 * instance.
 */
package com.valvorix.common.common_main.presentation.view_model;

public interface MainScreenEvent {

    final class ShowMatchCenter implements MainScreenEvent {
        public static final ShowMatchCenter INSTANCE = new ShowMatchCenter();

        /**
         * The private constructor leaves INSTANCE as the normal way to obtain this event.
         */
        private ShowMatchCenter() {}

        @Override
        public boolean equals(Object other) {
            if (this == other) { return true; }
            if (!(other instanceof ShowMatchCenter)) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            // Every ShowMatchCenter equals every other, so all of them must return the same hash;
            // any fixed constant meets that rule.
            return 469307830;
        }

        @Override
        public String toString() {
            return "ShowMatchCenter";
        }
    }

}
