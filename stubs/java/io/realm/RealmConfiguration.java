// Stand-in for io.realm.RealmConfiguration (Realm Java), in memory: names a store (by path = directory + name) and
// its schema (the classes of its @RealmModule modules). Nothing is written to disk: a configuration's data lives
// for the process, or, with inMemory(), until its last instance is closed, as Realm's in-memory Realms do.
package io.realm;

import android.content.Context;

import io.realm.annotations.RealmModule;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class RealmConfiguration {

    private static final String DEFAULT_REALM_NAME = "default.realm";

    private final File directory;
    private final String name;
    private final boolean inMemory;
    private final long schemaVersion;
    /** Null when the schema is every model class (no module given, or a non-library module without classes). */
    private final Set<Class<? extends RealmModel>> classes;

    private RealmConfiguration(Builder b) {
        this.directory = b.directory;
        this.name = b.name;
        this.inMemory = b.inMemory;
        this.schemaVersion = b.schemaVersion;
        this.classes = b.classes == null ? null : Collections.unmodifiableSet(b.classes);
    }

    String getPath() {
        return directory == null ? name : new File(directory, name).getAbsolutePath();
    }

    boolean isInMemory() {
        return inMemory;
    }

    /** The model classes of the schema, or null for all of them. */
    Set<Class<? extends RealmModel>> getRealmObjectClasses() {
        return classes;
    }

    @Override
    public String toString() {
        return "RealmConfiguration{path=" + getPath() + ", inMemory=" + inMemory + ", schemaVersion=" + schemaVersion + '}';
    }

    public static class Builder {
        private File directory;
        private String name = DEFAULT_REALM_NAME;
        private boolean inMemory;
        private long schemaVersion;
        private boolean deleteRealmIfMigrationNeeded;
        private Set<Class<? extends RealmModel>> classes;

        public Builder() {
            Context context = Realm.applicationContext();
            if (context == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            this.directory = context.getFilesDir();
        }

        public Builder directory(File directory) {
            if (directory == null) throw new IllegalArgumentException("Non-null 'dir' required.");
            this.directory = directory;
            return this;
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) throw new IllegalArgumentException("A non-empty filename must be provided");
            this.name = filename;
            return this;
        }

        public Builder inMemory() {
            this.inMemory = true;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            this.schemaVersion = schemaVersion;
            return this;
        }

        /** Nothing to migrate in memory: the flag is recorded only. */
        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        /** The schema is the union of the modules' classes (each module object's class carries @RealmModule). */
        @SuppressWarnings("unchecked")
        public Builder modules(Object baseModule, Object... additionalModules) {
            Set<Class<? extends RealmModel>> all = new LinkedHashSet<>();
            boolean everything = false;
            Object[] modules = new Object[additionalModules == null ? 1 : additionalModules.length + 1];
            modules[0] = baseModule;
            if (additionalModules != null) System.arraycopy(additionalModules, 0, modules, 1, additionalModules.length);
            for (Object module : modules) {
                if (module == null) throw new IllegalArgumentException("Null modules are not allowed.");
                RealmModule annotation = module.getClass().getAnnotation(RealmModule.class);
                if (annotation == null) {
                    throw new IllegalArgumentException(module.getClass().getCanonicalName() + " is not a RealmModule. Add @RealmModule to the class definition.");
                }
                if (annotation.classes().length == 0 && !annotation.library()) {
                    everything = true;
                }
                for (Class<?> c : annotation.classes()) all.add((Class<? extends RealmModel>) c);
            }
            this.classes = everything ? null : all;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
