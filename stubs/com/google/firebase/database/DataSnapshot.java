/*
 * Part of the Realtime Database replacement in stubs/ (see FirebaseDatabase): a node of the JSON
 * tree. Children come in Firebase's key order (integer keys first, numerically, then the others);
 * getValue(Class) fills a bean through its setters, child fooBar to setFooBar, as Firebase does.
 */
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {

    final String key;
    final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value == JSONObject.NULL ? null : value;
    }

    Object child(String name) {
        if (value instanceof JSONObject) {
            return ((JSONObject) value).opt(name);
        }
        if (value instanceof JSONArray && name.matches("\\d+")) {
            return ((JSONArray) value).opt(Integer.parseInt(name));
        }
        return null;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<String> keys = new ArrayList<>();
        if (value instanceof JSONObject) {
            Iterator<String> it = ((JSONObject) value).keys();
            while (it.hasNext()) keys.add(it.next());
        } else if (value instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) keys.add(String.valueOf(i));
        }
        keys.sort((a, b) -> {
            Integer x = asInt(a), y = asInt(b);
            if (x != null && y != null) return x.compareTo(y);
            if (x != null || y != null) return x != null ? -1 : 1;
            return a.compareTo(b);
        });
        List<DataSnapshot> children = new ArrayList<>();
        for (String k : keys) {
            Object node = child(k);
            if (node != null && node != JSONObject.NULL) children.add(new DataSnapshot(k, node));
        }
        return children;
    }

    private static Integer asInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * A bare value is only cast, with none of Firebase's number conversion (Long to Integer), so a
     * mismatched type throws ClassCastException.
     */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) return null;
        if (!(value instanceof JSONObject)) return valueType.cast(value);
        try {
            T bean = valueType.getDeclaredConstructor().newInstance();
            JSONObject object = (JSONObject) value;
            for (Method method : valueType.getMethods()) {
                String name = method.getName();
                if (!name.startsWith("set") || name.length() < 4 || method.getParameterCount() != 1) continue;
                String property = Character.toLowerCase(name.charAt(3)) + name.substring(4);
                Object v = object.opt(property);
                if (v == null || v == JSONObject.NULL) continue;
                // Only setters are filled, not public fields as in Firebase; a non-String child is
                // turned into text for a String setter, where Firebase throws.
                method.invoke(bean, method.getParameterTypes()[0] == String.class ? String.valueOf(v) : v);
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not deserialize to " + valueType.getName() + ": " + e);
        }
    }
}
