// Stand-in for the Iterable SDK's IterableConfig (com.iterable:iterableapi is not served here):
// the builder the app calls, with no options set.
package com.iterable.iterableapi;

public class IterableConfig {
    private IterableConfig(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }

        public IterableConfig build() {
            return new IterableConfig(this);
        }
    }
}
