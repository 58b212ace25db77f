/*
 * Value types for events sent to the chat screen: scrolling to the newest message or to an index,
 * a new-message signal, and several error or confirmation notices. Events without data are
 * singletons reached through INSTANCE. The data-carrying ones compare by value, so two events
 * built with equal fields are equal and hash alike.
 */
package com.valvorix.feature_chat.presentation.screen.chat;

public interface ChatViewEvent {

    /**
     * Data-free event: the private constructor leaves INSTANCE as the only object, and equals
     * still accepts any instance of the class.
     */
    final class ScrollToLatestMessage implements ChatViewEvent {
        /**
         * Shared instance; equals and == give the same answer because no other instance is ever
         * created.
         */
        public static final ScrollToLatestMessage INSTANCE = new ScrollToLatestMessage();

        private ScrollToLatestMessage() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ScrollToLatestMessage)) {
                return false;
            }
            // Having the same class is enough to be equal, since there are no fields to compare.
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed constant, so every instance hashes alike, which matches an equals that
            // treats all instances as equal.
            return -802080977;
        }

        @Override
        public String toString() {
            return "ScrollToLatestMessage";
        }
    }

    /**
     * Carries an index and a highlight flag; no range check is made, so a negative or too-large
     * index passes through unchanged.
     */
    final class ScrollToPosition implements ChatViewEvent {
        private final int index;
        private final boolean highlight;

        public ScrollToPosition(int index, boolean highlight) {
            this.index = index;
            this.highlight = highlight;
        }

        public final boolean getHighlight() {
            return highlight;
        }

        public final int getIndex() {
            return index;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ScrollToPosition)) {
                return false;
            }
            // Both fields must match, so ScrollToPosition(3, true) is not equal to
            // ScrollToPosition(3, false).
            ScrollToPosition other = (ScrollToPosition) o;
            if (index != other.index) {
                return false;
            }
            return highlight == other.highlight;
        }

        @Override
        public int hashCode() {
            // Combines both fields: ScrollToPosition(3, true) gives 3 * 31 + 1231 = 1324, and (3,
            // false) gives 93 + 1237 = 1330; a very large index wraps around in int arithmetic,
            // which only changes the hash.
            return index * 31 + Boolean.hashCode(highlight);
        }

        @Override
        public String toString() {
            // Produces, for example, ScrollToPosition(index=3, highlight=true).
            return "ScrollToPosition(index=" + index + ", highlight=" + highlight + ")";
        }
    }

    /**
     * Equality and hash depend only on forceScroll, so all events with the same flag are
     * interchangeable.
     */
    final class NewMessageReceived implements ChatViewEvent {
        private final boolean forceScroll;

        public NewMessageReceived(boolean forceScroll) {
            this.forceScroll = forceScroll;
        }

        public final boolean getForceScroll() {
            return forceScroll;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NewMessageReceived)) {
                return false;
            }
            NewMessageReceived other = (NewMessageReceived) o;
            return forceScroll == other.forceScroll;
        }

        @Override
        public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false.
            return Boolean.hashCode(forceScroll);
        }

        @Override
        public String toString() {
            return "NewMessageReceived(forceScroll=" + forceScroll + ")";
        }
    }

    /**
     * Data-free singleton following the same equals and constant-hash pattern as
     * ScrollToLatestMessage, as do the notices below.
     */
    final class ShowMessageDuplicateError implements ChatViewEvent {
        public static final ShowMessageDuplicateError INSTANCE = new ShowMessageDuplicateError();

        private ShowMessageDuplicateError() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowMessageDuplicateError)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 737013534;
        }

        @Override
        public String toString() {
            return "ShowMessageDuplicateError";
        }
    }

    final class ShowSendMessageError implements ChatViewEvent {
        public static final ShowSendMessageError INSTANCE = new ShowSendMessageError();

        private ShowSendMessageError() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowSendMessageError)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1707043375;
        }

        @Override
        public String toString() {
            return "ShowSendMessageError";
        }
    }

    final class ShowDeleteMessageError implements ChatViewEvent {
        public static final ShowDeleteMessageError INSTANCE = new ShowDeleteMessageError();

        private ShowDeleteMessageError() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowDeleteMessageError)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1805055406;
        }

        @Override
        public String toString() {
            return "ShowDeleteMessageError";
        }
    }

    final class ShowReportError implements ChatViewEvent {
        public static final ShowReportError INSTANCE = new ShowReportError();

        private ShowReportError() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowReportError)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1997149486;
        }

        @Override
        public String toString() {
            return "ShowReportError";
        }
    }

    final class ShowReportSent implements ChatViewEvent {
        public static final ShowReportSent INSTANCE = new ShowReportSent();

        private ShowReportSent() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowReportSent)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1320644686;
        }

        @Override
        public String toString() {
            return "ShowReportSent";
        }
    }

    /**
     * Each singleton's toString returns just its class name.
     */
    final class ShowUnknownError implements ChatViewEvent {
        public static final ShowUnknownError INSTANCE = new ShowUnknownError();

        private ShowUnknownError() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowUnknownError)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 238021412;
        }

        @Override
        public String toString() {
            return "ShowUnknownError";
        }
    }
}
