// Stand-in for the car's logger, a device: it writes what the logger leaves on its USB stick, a
// *.hondalogr20 file, in the format of the Realm stand-in (stubs/io/realm): UTF-8 JSON
// {"schemaVersion": n, "classes": {"<RealmObject class simple name>": [<object, its fields as Gson
// writes them, RealmList fields inline>, ...], ...}}. A test or a try gives it DataLog objects
// (their laps and records in their lists) and AutoLog objects (their scenes with their records,
// and their points); each is listed under its class's simple name, in the order given.
package device.carlogger;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.realm.RealmModel;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class CarLogger {
    public static final String EXTENSION = "hondalogr20";

    private final Gson gson = new Gson();
    private final JsonObject classes = new JsonObject();

    // Adds top-level objects (DataLog, AutoLog, ...) to the next file.
    public CarLogger add(RealmModel... objects) {
        for (RealmModel object : objects) {
            String name = object.getClass().getSimpleName();
            JsonArray listed = classes.getAsJsonArray(name);
            if (listed == null) {
                listed = new JsonArray();
                classes.add(name, listed);
            }
            listed.add(gson.toJsonTree(object));
        }
        return this;
    }

    // Writes the objects added so far into folder/name, adding the .hondalogr20 ending when the
    // name lacks it, and returns the file.
    public File writeTo(File folder, String name) throws IOException {
        if (!name.endsWith("." + EXTENSION)) {
            name = name + "." + EXTENSION;
        }
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        File file = new File(folder, name);
        JsonObject root = new JsonObject();
        root.addProperty("schemaVersion", 0);
        root.add("classes", classes.deepCopy());
        try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            gson.toJson(root, writer);
        }
        return file;
    }
}
