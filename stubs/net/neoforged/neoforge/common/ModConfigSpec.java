// Stand-in for NeoForge: a value is its default until set.
package net.neoforged.neoforge.common;

import java.util.*;

public record ModConfigSpec(List<String> translationKeys) {
    public static class Builder {
        private final List<String> translationKeys = new ArrayList<>();

        public Builder comment(String... comment) { return this; }
        public Builder translation(String key) { translationKeys.add(key); return this; }
        public BooleanValue define(String path, boolean value) { return new BooleanValue(value); }
        /**
         * Path, min and max are ignored.
         */
        public IntValue defineInRange(String path, int value, int min, int max) { return new IntValue(value); }
        public ModConfigSpec build() { return new ModConfigSpec(translationKeys); }
    }

    public static class ConfigValue<T> {
        private T value;

        ConfigValue(T value) { this.value = value; }
        /**
         * NeoForge's throws before the config loads; this gives the default.
         */
        public T get() { return value; }
        public void set(T value) { this.value = value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean value) { super(value); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int value) { super(value); }
    }
}
