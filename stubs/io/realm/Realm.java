// Stand-in for Realm (io.realm), whose served build holds only Android native code. A Realm file of
// this stand-in is UTF-8 JSON, read with Gson: {"schemaVersion": n, "classes": {"<RealmObject class
// simple name>": [<object, its fields as Gson writes them, RealmList fields inline>, ...], ...}}.
// Realm: init, getInstance (reads the whole file), where(...).findAll() (objects of the class
// listed under its name in "classes", as plain unmanaged objects), close. It writes nothing but
// the empty file that opening a missing one creates.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmFileException;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class Realm extends BaseRealm {
    private static final Gson GSON = new Gson();

    public final RealmSchema schema = new RealmSchema(this, null);
    private final JsonObject classes;

    private Realm(RealmConfiguration configuration, JsonObject classes) {
        super(configuration);
        this.classes = classes;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
        }
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        File file = new File(configuration.getPath());
        if (!file.exists()) {
            // Opening a missing file creates an empty Realm there.
            try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
                JsonObject empty = new JsonObject();
                empty.addProperty("schemaVersion", configuration.getSchemaVersion());
                empty.add("classes", new JsonObject());
                GSON.toJson(empty, writer);
            } catch (IOException e) {
                throw new RealmFileException(RealmFileException.Kind.ACCESS_ERROR,
                        "Unable to create Realm file " + file + ": " + e.getMessage(), e);
            }
            return new Realm(configuration, new JsonObject());
        }
        JsonElement root;
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader);
        } catch (IOException | JsonParseException | IllegalStateException e) {
            throw new RealmFileException(RealmFileException.Kind.ACCESS_ERROR,
                    "Unable to open a realm at path '" + file + "': not a Realm file.", e);
        }
        if (!root.isJsonObject() || !root.getAsJsonObject().has("classes")
                || !root.getAsJsonObject().get("classes").isJsonObject()) {
            throw new RealmFileException(RealmFileException.Kind.ACCESS_ERROR,
                    "Unable to open a realm at path '" + file + "': not a Realm file.");
        }
        return new Realm(configuration, root.getAsJsonObject().getAsJsonObject("classes"));
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    // The objects listed under the class's simple name, read into new instances of the class.
    <E extends RealmModel> List<E> readAll(Class<E> clazz) {
        checkIfValid();
        List<E> result = new ArrayList<>();
        JsonElement listed = classes.get(clazz.getSimpleName());
        if (listed == null || listed.isJsonNull()) {
            return result;
        }
        if (!listed.isJsonArray()) {
            throw new RealmException("'" + clazz.getSimpleName() + "' in " + getPath() + " is not a list of objects");
        }
        JsonArray array = listed.getAsJsonArray();
        try {
            for (JsonElement element : array) {
                result.add(GSON.fromJson(element, clazz));
            }
        } catch (JsonParseException e) {
            throw new RealmException("Could not read '" + clazz.getSimpleName() + "' from " + getPath(), e);
        }
        return result;
    }

    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        throw new UnsupportedOperationException("The Realm stand-in only reads files");
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        throw new UnsupportedOperationException("The Realm stand-in only reads files");
    }
}
