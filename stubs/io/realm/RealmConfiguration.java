// Stand-in for Realm (io.realm), whose served build holds only Android native code. A Realm file of
// this stand-in is UTF-8 JSON, read with Gson: {"schemaVersion": n, "classes": {"<RealmObject class
// simple name>": [<object, its fields as Gson writes them, RealmList fields inline>, ...], ...}}.
// RealmConfiguration: where the file is (directory, name) and the schema version the code sets.
package io.realm;

import java.io.File;
import java.io.IOException;

public class RealmConfiguration {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final File realmDirectory;
    private final String realmFileName;
    private final String canonicalPath;
    private final long schemaVersion;

    private RealmConfiguration(File realmDirectory, String realmFileName, long schemaVersion) {
        this.realmDirectory = realmDirectory;
        this.realmFileName = realmFileName;
        this.schemaVersion = schemaVersion;
        File file = new File(realmDirectory, realmFileName);
        String path;
        // When the canonical path cannot be resolved, this stub falls back to the absolute path;
        // Realm throws a RealmFileException instead.
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            path = file.getAbsolutePath();
        }
        this.canonicalPath = path;
    }

    public File getRealmDirectory() {
        return realmDirectory;
    }

    public String getRealmFileName() {
        return realmFileName;
    }

    public String getPath() {
        return canonicalPath;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    /**
     * This stub's builder offers only directory, name and schema version; Realm's builder also
     * takes encryption keys, migrations, modules and other options that have no counterpart here.
     */
    public static class Builder {
        private File directory;
        private String fileName = DEFAULT_REALM_NAME;
        private long schemaVersion = 0;

        public Builder() {
            if (BaseRealm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = BaseRealm.applicationContext.getFilesDir();
        }

        public Builder directory(File directory) {
            if (directory == null) {
                throw new IllegalArgumentException("Non-null 'dir' required.");
            }
            if (directory.isFile()) {
                throw new IllegalArgumentException("'dir' is a file, not a directory: " + directory.getAbsolutePath() + ".");
            }
            if (!directory.exists() && !directory.mkdirs()) {
                throw new IllegalArgumentException("Could not create the specified directory: " + directory.getAbsolutePath() + ".");
            }
            if (!directory.canWrite()) {
                throw new IllegalArgumentException("Realm directory is not writable: " + directory.getAbsolutePath() + ".");
            }
            this.directory = directory;
            return this;
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.fileName = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(directory, fileName, schemaVersion);
        }
    }
}
