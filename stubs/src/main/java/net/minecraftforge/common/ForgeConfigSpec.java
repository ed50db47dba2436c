// Stand-in for Forge 1.20.1 ForgeConfigSpec: a typed, commented config layout; values are read from a TOML file, corrected and kept in range.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.file.FileConfig;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        for (ConfigValue<?> v : values) v.spec = this;
    }

    /** Host hook: takes the loaded config, puts defaults and comments where entries are missing or invalid, clamps numbers into range; true when something was corrected. */
    public synchronized boolean setConfig(CommentedConfig config) {
        boolean changed = false;
        for (ConfigValue<?> v : values) {
            Object raw = config.get(v.path);
            Object ok = v.correct(raw);
            if (ok == null) ok = v.def;
            if (!ok.equals(raw)) {
                config.set(v.path, ok);
                changed = true;
            }
            String comment = v.fullComment();
            if (comment != null && !comment.equals(config.getComment(v.path))) {
                config.setComment(v.path, comment);
                changed = true;
            }
        }
        changed |= removeUnknown(config, List.of());
        this.config = config;
        for (ConfigValue<?> v : values) v.cached = null;
        return changed;
    }

    /** Drops entries of the loaded file that the spec does not define (as Forge's correction does). */
    private boolean removeUnknown(UnmodifiableConfig section, List<String> prefix) {
        boolean changed = false;
        for (UnmodifiableConfig.Entry e : List.copyOf(section.entrySet())) {
            List<String> p = new ArrayList<>(prefix);
            p.add(e.getKey());
            boolean known = false, isSection = false;
            for (ConfigValue<?> v : values) {
                if (v.path.equals(p)) known = true;
                else if (v.path.size() > p.size() && v.path.subList(0, p.size()).equals(p)) isSection = true;
            }
            if (isSection && e.getValue() instanceof UnmodifiableConfig sub) {
                changed |= removeUnknown(sub, p);
            } else if (!known) {
                config(section).remove(List.of(e.getKey()));
                changed = true;
            }
        }
        return changed;
    }

    private static Config config(UnmodifiableConfig c) {
        return (Config) c;
    }

    /** Host hook: sets the entry named key (dotted path, or its last part) from text; saves a file config. Returns the value stored, or null when the key or text is not valid. */
    public synchronized Object hostSet(String key, String text) {
        for (ConfigValue<?> v : values) {
            if (!String.join(".", v.path).equals(key) && !v.path.get(v.path.size() - 1).equals(key)) continue;
            Object parsed;
            try {
                parsed = v.def instanceof Boolean ? (text.equalsIgnoreCase("true") ? Boolean.TRUE : text.equalsIgnoreCase("false") ? Boolean.FALSE : null)
                        : v.def instanceof Integer ? (Object) Integer.parseInt(text) : (Object) Double.parseDouble(text);
            } catch (NumberFormatException e) {
                parsed = null;
            }
            Object ok = parsed == null ? null : v.correct(parsed);
            if (ok == null) return null;
            v.setRaw(ok);
            if (config instanceof FileConfig f) f.save();
            return ok;
        }
        return null;
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T o = consumer.apply(this);
            if (!path.isEmpty()) throw new IllegalStateException("Unbalanced push/pop: " + path);
            return Pair.of(o, new ForgeConfigSpec(List.copyOf(values)));
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        /** The translation key only names the entry in the config screen, which the stand-in has not. */
        public Builder translation(String key) {
            return this;
        }

        /**
         * The name is one path element here, so push("a.b") makes a single level named a.b; Forge
         * splits the name on dots into two levels, as it does for define names.
         */
        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            if (path.isEmpty()) throw new IllegalArgumentException("Attempted to pop more elements than pushed");
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(at(name), defaultValue, take()));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(at(name), defaultValue, min, max, take()));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(at(name), defaultValue, min, max, take()));
        }

        private List<String> at(String name) {
            List<String> p = new ArrayList<>(path);
            p.add(name);
            for (ConfigValue<?> v : values) if (v.path.equals(p)) throw new IllegalArgumentException("Duplicate config key " + p);
            return List.copyOf(p);
        }

        private String take() {
            String c = comment;
            comment = null;
            return c;
        }

        private <V extends ConfigValue<?>> V add(V v) {
            values.add(v);
            return v;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        final List<String> path;
        final T def;
        final String comment;
        ForgeConfigSpec spec;
        T cached;

        ConfigValue(List<String> path, T def, String comment) {
            this.path = path;
            this.def = def;
            this.comment = comment;
        }

        @Override
        public T get() {
            synchronized (spec) {
                if (spec.config == null) throw new IllegalStateException("Cannot get config value before config is loaded.");
                if (cached == null) {
                    Object raw = correct(spec.config.get(path));
                    cached = raw == null ? def : cast(raw);
                }
                return cached;
            }
        }

        /**
         * This stub clamps the value into range or throws IllegalArgumentException for a wrong
         * type; Forge's set stores the value as given and refreshes the cache.
         */
        public void set(T value) {
            synchronized (spec) {
                if (spec.config == null) throw new IllegalStateException("Cannot set config value before config is loaded.");
                Object ok = correct(value);
                if (ok == null) throw new IllegalArgumentException("Invalid value " + value + " for " + String.join(".", path));
                setRaw(ok);
            }
        }

        void setRaw(Object value) {
            spec.config.set(path, value);
            cached = cast(value);
        }

        @SuppressWarnings("unchecked")
        private T cast(Object o) {
            return (T) o;
        }

        /** The valid value for raw (numbers clamped into range), or null when raw cannot stand for this entry. */
        Object correct(Object raw) {
            return def.getClass().isInstance(raw) ? raw : null;
        }

        String fullComment() {
            return comment;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean def, String comment) {
            super(path, def, comment);
        }
    }

    /** A number kept within [min, max]; its comment names the range. */
    abstract static class RangedValue<T extends Number> extends ConfigValue<T> {
        private final T min, max;

        RangedValue(List<String> path, T def, T min, T max, String comment) {
            super(path, def, comment);
            this.min = min;
            this.max = max;
        }

        abstract T of(double clamped);

        @Override
        Object correct(Object raw) {
            // Any Number is accepted and converted here, so 2.5 in an int entry becomes 2; Forge's
            // range check resets a value of another type to the default.
            if (!(raw instanceof Number n) || Double.isNaN(n.doubleValue())) return null;
            return of(Math.max(min.doubleValue(), Math.min(max.doubleValue(), n.doubleValue())));
        }

        @Override
        String fullComment() {
            // Always writes min ~ max here; Forge writes "> min" for an int entry whose max is
            // Integer.MAX_VALUE and "< max" for one whose min is Integer.MIN_VALUE.
            return (comment == null ? "" : comment + "\n") + "Range: " + min + " ~ " + max;
        }
    }

    public static class IntValue extends RangedValue<Integer> {
        IntValue(List<String> path, int def, int min, int max, String comment) {
            super(path, def, min, max, comment);
        }

        @Override
        Integer of(double clamped) {
            return (int) clamped;
        }
    }

    public static class DoubleValue extends RangedValue<Double> {
        DoubleValue(List<String> path, double def, double min, double max, String comment) {
            super(path, def, min, max, comment);
        }

        @Override
        Double of(double clamped) {
            return clamped;
        }
    }
}
