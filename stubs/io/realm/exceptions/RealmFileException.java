// Stand-in for Realm (io.realm), whose served build holds only Android native code. A Realm file of
// this stand-in is UTF-8 JSON, read with Gson: {"schemaVersion": n, "classes": {"<RealmObject class
// simple name>": [<object, its fields as Gson writes them, RealmList fields inline>, ...], ...}}.
// RealmFileException: a file that cannot be opened or is no Realm file of this format.
package io.realm.exceptions;

public class RealmFileException extends RuntimeException {
    public enum Kind {
        ACCESS_ERROR, BAD_HISTORY, PERMISSION_DENIED, EXISTS, NOT_FOUND, INCOMPATIBLE_LOCK_FILE,
        FORMAT_UPGRADE_REQUIRED, INCOMPATIBLE_SYNC_FILE
    }

    private final Kind kind;

    public RealmFileException(Kind kind, String errorMessage) {
        super(errorMessage);
        this.kind = kind;
    }

    public RealmFileException(Kind kind, String message, Throwable cause) {
        super(message, cause);
        this.kind = kind;
    }

    public Kind getKind() {
        return kind;
    }

    @Override
    public String toString() {
        return String.format("%s Kind: %s.", super.toString(), kind);
    }
}
