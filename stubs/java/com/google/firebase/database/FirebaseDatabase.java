// Stand-in for Google's Firebase Realtime Database client (can't be had here): an in-memory tree per database URL;
// values are kept as maps, strings, booleans and numbers, and listeners hear of each change on the main thread.
// Each tree starts with the backend's records: "firebaseDatabase" in stubs/server/data.json, beside the server's seed data.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    static final Gson GSON = new Gson();
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();
    private static long lastPushTime, pushCount;

    private Object data;
    private final List<Listener> listeners = new ArrayList<>();

    private static final class Listener {
        final String path;
        final ValueEventListener listener;

        Listener(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    private FirebaseDatabase() {
        File seed = seedFile();
        if (seed == null) return;
        try (Reader in = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8)) {
            data = toPlain(GSON.fromJson(in, JsonObject.class).get("firebaseDatabase"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The backend's seed file, found as the server finds it: stubserver.data, else stubs/server/data.json here or above. */
    private static File seedFile() {
        String p = System.getProperty("stubserver.data");
        if (p != null) return new File(p);
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/server/data.json");
            if (f.isFile()) return f;
        }
        return null;
    }

    public static synchronized FirebaseDatabase getInstance(String url) {
        return INSTANCES.computeIfAbsent(url.replaceAll("/+$", ""), k -> new FirebaseDatabase());
    }

    /** Drops every tree and listener (for tests). */
    public static synchronized void reset() {
        INSTANCES.clear();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    static synchronized String pushKey() {
        lastPushTime = Math.max(lastPushTime, System.currentTimeMillis());
        // The last 12 characters come from a process-wide counter, where Firebase push IDs use
        // random characters; both start with 8 characters of the millisecond time.
        return encode(lastPushTime, 8) + encode(++pushCount, 12);
    }

    private static String encode(long v, int length) {
        char[] c = new char[length];
        for (int i = length - 1; i >= 0; i--, v >>>= 6) c[i] = PUSH_CHARS.charAt((int) (v & 63));
        return new String(c);
    }

    synchronized void listen(String path, ValueEventListener listener) {
        Listener l = new Listener(path, listener);
        listeners.add(l);
        deliver(l, copy(get(path)));
    }

    synchronized void unlisten(String path, ValueEventListener listener) {
        listeners.removeIf(l -> l.path.equals(path) && l.listener == listener);
    }

    synchronized void write(Map<String, Object> writes) {
        List<Object> before = new ArrayList<>();
        for (Listener l : listeners) before.add(copy(get(l.path)));
        for (Map.Entry<String, Object> w : writes.entrySet())
            data = put(data, keys(w.getKey()), 0, toPlain(GSON.toJsonTree(w.getValue())));
        for (int i = 0; i < before.size(); i++) {
            Object now = get(listeners.get(i).path);
            if (!Objects.equals(before.get(i), now)) deliver(listeners.get(i), copy(now));
        }
    }

    private void deliver(Listener l, Object value) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                if (!listeners.contains(l)) return;
            }
            l.listener.onDataChange(new DataSnapshot(new DatabaseReference(this, l.path), value));
        });
    }

    private static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    private Object get(String path) {
        Object node = data;
        for (String key : keys(path)) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, String[] keys, int i, Object value) {
        if (i == keys.length) return value;
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>();
        Object child = put(map.get(keys[i]), keys, i + 1, value);
        if (child == null) map.remove(keys[i]);
        else map.put(keys[i], child);
        return map.isEmpty() ? null : map;
    }

    @SuppressWarnings("unchecked")
    private static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = new TreeMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) map.put(e.getKey(), copy(e.getValue()));
        return map;
    }

    /** A JSON value as the tree keeps it: objects and arrays become maps (arrays keyed "0", "1", ...), empty ones nothing. */
    private static Object toPlain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        Map<String, Object> map = new TreeMap<>();
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) putPlain(map, m.getKey(), m.getValue());
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) putPlain(map, String.valueOf(i), a.get(i));
        } else {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isString()) return p.getAsString();
            Number n = p.getAsNumber();
            double d = n.doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9e18 ? (Object) n.longValue() : (Object) d;
        }
        return map.isEmpty() ? null : map;
    }

    private static void putPlain(Map<String, Object> map, String key, JsonElement value) {
        Object v = toPlain(value);
        if (v != null) map.put(key, v);
    }

    /** A node of the tree as JSON; a map keyed "0".."n-1" reads back as an array. */
    @SuppressWarnings("unchecked")
    static JsonElement toJson(Object node) {
        if (!(node instanceof Map)) return GSON.toJsonTree(node);
        Map<String, Object> map = (Map<String, Object>) node;
        boolean isArray = true;
        for (int i = 0; i < map.size() && isArray; i++) isArray = map.containsKey(String.valueOf(i));
        if (isArray) {
            JsonArray array = new JsonArray();
            for (int i = 0; i < map.size(); i++) array.add(toJson(map.get(String.valueOf(i))));
            return array;
        }
        JsonObject object = new JsonObject();
        for (Map.Entry<String, Object> e : map.entrySet()) object.add(e.getKey(), toJson(e.getValue()));
        return object;
    }
}
