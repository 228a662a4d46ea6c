// In-process stand-in for the Rong IM cloud SDK (no network): conversation kinds.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        PRIVATE(1, "private"), SYSTEM(6, "system");

        private final int value;
        private final String name;

        ConversationType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        /** Lower-case name, as used in the conversation URI path. */
        public String getName() {
            return name;
        }
    }
}
