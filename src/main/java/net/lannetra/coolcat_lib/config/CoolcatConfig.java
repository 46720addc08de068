/*
 * Keeps typed config values registered through a Builder and moves them between memory and a TOML
 * file using NightConfig. Each ModConfigValue adds itself to its Builder's values list when
 * constructed, and build() wraps that same builder, so load() and save() walk the shared list in
 * registration order. load() parses the file, where a missing file reads as empty, and caches each
 * value or its default. save() writes cached values or defaults and replaces the whole file. get()
 * returns null until load() has run, and again after clearCache().
 */
package net.lannetra.coolcat_lib.config;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.common.base.Supplier;
import com.google.common.collect.Lists;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CoolcatConfig {
    /**
     * With no filename, getPath derives the name from the config type.
     */
    public static CoolcatConfig.Builder create(Type configType) {
        return create(configType, null);
    }

    public static CoolcatConfig.Builder create(Type configType, String filename) {
        return new Builder(configType, filename);
    }

    private final Builder builder;

    private CoolcatConfig(Builder builder) {
        this.builder = builder;
    }

    private Path getPath() {
        // Relative to the working directory; for example, COMMON with no filename resolves to
        // config/coolcat_lib-common.toml.
        return Path.of("config", builder.fileName != null ? builder.fileName : "coolcat_lib-" + builder.configType.name().toLowerCase(Locale.ROOT) + ".toml");
    }

    public void load() {
        Config file = TomlFormat.instance().createParser().parse(getPath(), FileNotFoundAction.READ_NOTHING);
        builder.values.forEach(value -> value.load(file));
    }

    public void save() {
        Config file = TomlFormat.newConfig();
        // Values never loaded, or cleared, are written as their defaults, so saving before load()
        // produces a file of defaults.
        builder.values.forEach(value -> file.set(value.path, value.cachedValue != null ? value.cachedValue : value.getDefaultValue()));
        // Creates the config directory first so the writer has a parent folder to write into.
        getPath().getParent().toFile().mkdirs();
        TomlFormat.instance().createWriter().write(file, getPath(), WritingMode.REPLACE);
    }

    public static class Builder {
        private final Type configType;
        private final String fileName;
        private final Map<List<String>, String> levelComments = new HashMap<>();
        private final Map<List<String>, String> levelTranslationKeys = new HashMap<>();
        private final List<String> currentPath = new ArrayList<>();
        final List<ModConfigValue<?>> values = new ArrayList<>();

        private Builder(Type configType, String fileName) {
            this.configType = configType;
            this.fileName = fileName;
        }

        public CoolcatConfig build() {
            return new CoolcatConfig(this);
        }
    }

    public static class ModConfigValue<T> implements Supplier<T>, Comparable<ModConfigValue<T>> {
        private final Builder parent;
        private final List<String> path;
        private final Supplier<T> defaultSupplier;
        private final int order;
        @Nullable
        private T cachedValue = null;

        public ModConfigValue(Builder parent, List<String> path, Supplier<T> defaultSupplier) {
            this.parent = parent;
            this.path = path;
            this.defaultSupplier = defaultSupplier;
            // The index is taken before the add, so the first value gets 0 and the second gets 1;
            // compareTo then sorts by registration order.
            this.order = parent.values.size();
            this.parent.values.add(this);
        }

        public List<String> getPath() {
            // Hands out a copy, so callers can't change the key this value reads and writes under.
            return Lists.newArrayList(path);
        }

        public T getDefaultValue() {
            return defaultSupplier.get();
        }

        public T get() {
            return this.cachedValue;
        }

        public int compareTo(@NotNull ModConfigValue<T> o) {
            return Integer.compare(this.order, o.order);
        }

        /**
         * Returns the owning builder so registration calls can be chained.
         */
        public Builder nextBuild() {
            return this.parent;
        }

        private void load(Config file) {
            // The path segments address nested tables, so ["general","enabled"] reads enabled
            // inside [general]; an absent key yields the supplier's default.
            this.cachedValue = file.getOrElse(path, defaultSupplier);
        }

        public void clearCache() {
            this.cachedValue = null;
        }
    }

    public record ConfigInfo(Type configType, String filename) {}

    public enum Type {
        CLIENT,
        COMMON,
        SERVER
    }
}
