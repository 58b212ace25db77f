/*
 * Immutable value that records whether any chat has unread messages; equality, hash and text form
 * all depend on that one flag.
 */
package com.valvorix.common.common_models.domain.chat;

public final class AllChatsUnreadStatusModel {
    private final boolean hasUnreadMessages;

    public AllChatsUnreadStatusModel(final boolean hasUnreadMessages) {
        this.hasUnreadMessages = hasUnreadMessages;
    }

    public final boolean getHasUnreadMessages() {
        return this.hasUnreadMessages;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AllChatsUnreadStatusModel)) {
            return false;
        } else {
            final AllChatsUnreadStatusModel that = (AllChatsUnreadStatusModel)other;
            // Two models are equal exactly when their flags match, whichever instances they are.
            return this.hasUnreadMessages == that.hasUnreadMessages;
        }
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two states never share a
        // hash.
        return Boolean.hashCode(this.hasUnreadMessages);
    }

    @Override
    public String toString() {
        return "AllChatsUnreadStatusModel(hasUnreadMessages=" + this.hasUnreadMessages + ")";
    }
}
