// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraftforge.common;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;

import standin.Log;

/**
 * A config file's layout: sections, values with defaults, ranges and comments. The host loads it
 * from a TOML file (night-config): a missing file is written with the defaults and comments; a
 * present file is read, and a value that is missing, of the wrong type or out of range falls back
 * to its default (and the corrected file is written back).
 */
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> sectionComments;
    private boolean loaded;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
        this.values = List.copyOf(values);
        this.sectionComments = sectionComments;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Host: reads the file (or writes it with defaults when missing) and sets every value. */
    public void hostLoad(Path file) {
        boolean rewrite;
        if (Files.exists(file)) {
            CommentedConfig read;
            try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                read = new TomlParser().parse(in);
            } catch (IOException e) {
                throw new UncheckedIOException("Cannot read config " + file, e);
            }
            rewrite = false;
            for (ConfigValue<?> v : values) {
                Object raw = read.get(v.path);
                if (!v.accept(raw)) {
                    rewrite = true;
                    Log.event("config " + file.getFileName() + ": " + String.join(".", v.path) + " = "
                            + (raw == null ? "(missing)" : raw) + " is not valid"
                            + (v.range == null ? "" : " (range " + v.range + ")") + ", using default " + v.defaultValue);
                }
            }
        } else {
            values.forEach(ConfigValue::reset);
            rewrite = true;
        }
        loaded = true;
        if (rewrite) write(file);
    }

    /** Writes the current values with their comments, sections in definition order. */
    private void write(Path file) {
        CommentedConfig out = TomlFormat.newConfig(LinkedHashMap::new);
        for (ConfigValue<?> v : values) {
            for (int i = 1; i < v.path.size(); i++) {
                List<String> section = v.path.subList(0, i);
                if (out.get(section) == null) {
                    out.set(section, out.createSubConfig());
                    String c = sectionComments.get(section);
                    if (c != null) out.setComment(section, c);
                }
            }
            out.set(v.path, v.value);
            String comment = v.comment;
            if (v.range != null) comment = (comment == null ? "" : comment + "\n") + "Range: " + v.range;
            if (comment != null) out.setComment(v.path, comment);
        }
        try {
            if (file.getParent() != null) Files.createDirectories(file.getParent());
            try (Writer w = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
                new TomlWriter().write(out, w);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot write config " + file, e);
        }
    }

    /** Defines sections and values in order; build() makes the spec. */
    public static class Builder {
        private final List<String> current = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder comment(String... lines) {
            this.comment = String.join("\n", lines);
            return this;
        }

        /** Enters a section ("a.b" enters two); a pending comment becomes the section's comment. */
        public Builder push(String path) {
            return push(Arrays.asList(path.split("\\.")));
        }

        public Builder push(List<String> path) {
            current.addAll(path);
            if (comment != null) {
                sectionComments.put(List.copyOf(current), comment);
                comment = null;
            }
            return this;
        }

        public Builder pop() {
            return pop(1);
        }

        public Builder pop(int count) {
            if (count > current.size()) throw new IllegalArgumentException("Cannot pop " + count + " sections at " + current);
            for (int i = 0; i < count; i++) current.remove(current.size() - 1);
            return this;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            Class<?> type = defaultValue.getClass();
            @SuppressWarnings("unchecked")
            Function<Object, T> cast = raw -> (T) raw;
            return add(new ConfigValue<>(path(path), defaultValue, type::isInstance, cast, null));
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path(path), defaultValue));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path(path), defaultValue, min, max));
        }

        public LongValue defineInRange(String path, long defaultValue, long min, long max) {
            return add(new LongValue(path(path), defaultValue, min, max));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(path), defaultValue, min, max));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(listValue(path(path), defaultValue, elementValidator, false));
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(listValue(path(path), defaultValue, elementValidator, true));
        }

        public ForgeConfigSpec build() {
            if (!current.isEmpty()) throw new IllegalStateException("Config sections left open: " + current);
            return new ForgeConfigSpec(values, sectionComments);
        }

        @SuppressWarnings("unchecked")
        private <T> ConfigValue<List<? extends T>> listValue(List<String> path, List<? extends T> def,
                                                           Predicate<Object> elementValidator, boolean allowEmpty) {
            Predicate<Object> valid = raw -> raw instanceof List<?> list && (allowEmpty || !list.isEmpty())
                    && list.stream().allMatch(elementValidator);
            return new ConfigValue<>(path, List.copyOf(def), valid, raw -> List.copyOf((List<T>) raw), null);
        }

        private List<String> path(String name) {
            List<String> p = new ArrayList<>(current);
            p.addAll(Arrays.asList(name.split("\\.")));
            return List.copyOf(p);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }
    }

    /** One value: its path, default, check and current value (the default until the file is loaded). */
    public static class ConfigValue<T> implements Supplier<T> {
        final List<String> path;
        final T defaultValue;
        private final Predicate<Object> validator;
        private final Function<Object, T> converter;
        final String range;
        String comment;
        T value;

        ConfigValue(List<String> path, T defaultValue, Predicate<Object> validator, Function<Object, T> converter, String range) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.validator = validator;
            this.converter = converter;
            this.range = range;
            this.value = defaultValue;
        }

        public List<String> getPath() {
            return path;
        }

        @Override
        public T get() {
            return value;
        }

        public T getDefault() {
            return defaultValue;
        }

        void reset() {
            value = defaultValue;
        }

        /** Takes the raw file value if valid (returns true), otherwise resets to the default. */
        boolean accept(Object raw) {
            if (raw != null && validator.test(raw)) {
                value = converter.apply(raw);
                return true;
            }
            // Forge clamps an out-of-range number of the right type to the nearest bound; this
            // stub falls back to the default instead.
            value = defaultValue;
            return false;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean def) {
            super(path, def, raw -> raw instanceof Boolean, raw -> (Boolean) raw, null);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int def, int min, int max) {
            super(path, def, raw -> isWhole(raw) && ((Number) raw).longValue() >= min && ((Number) raw).longValue() <= max,
                    raw -> ((Number) raw).intValue(), min + " ~ " + max);
        }
    }

    public static class LongValue extends ConfigValue<Long> {
        LongValue(List<String> path, long def, long min, long max) {
            super(path, def, raw -> isWhole(raw) && ((Number) raw).longValue() >= min && ((Number) raw).longValue() <= max,
                    raw -> ((Number) raw).longValue(), min + " ~ " + max);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double def, double min, double max) {
            super(path, def, raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max,
                    raw -> ((Number) raw).doubleValue(), min + " ~ " + max);
        }
    }

    private static boolean isWhole(Object raw) {
        return raw instanceof Integer || raw instanceof Long || raw instanceof Short || raw instanceof Byte;
    }
}
