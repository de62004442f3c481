/*
 * Part of the Realtime Database replacement in stubs/ (see FirebaseDatabase): reads a location of
 * the JSON tree, optionally keeping the children whose child orderBy equals equalTo, and answers
 * a single-value listener on the main thread, as Firebase does.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Query {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<ValueEventListener, Runnable> PENDING = new HashMap<>();
    private final String path;
    private final String orderBy;
    private final String equalTo;

    Query(String path, String orderBy, String equalTo) {
        this.path = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String key) {
        return new Query(path, key, equalTo);
    }

    public Query equalTo(String value) {
        return new Query(path, orderBy, value);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Runnable answer = new Runnable() {
            @Override
            public void run() {
                PENDING.remove(listener);
                DataSnapshot snapshot;
                try {
                    snapshot = read();
                } catch (Exception e) {
                    listener.onCancelled(new DatabaseError(e.getMessage()));
                    return;
                }
                listener.onDataChange(snapshot);
            }
        };
        PENDING.put(listener, answer);
        MAIN.post(answer);
    }

    public void removeEventListener(ValueEventListener listener) {
        Runnable answer = PENDING.remove(listener);
        if (answer != null) {
            MAIN.removeCallbacks(answer);
        }
    }

    private DataSnapshot read() throws Exception {
        Object node = FirebaseDatabase.readTree();
        String key = null;
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) continue;
            key = segment;
            node = new DataSnapshot(null, node).child(segment);
        }
        DataSnapshot snapshot = new DataSnapshot(key, node);
        // Without equalTo the children keep key order here, whereas Firebase orders them by the
        // orderBy child's value.
        if (orderBy == null || equalTo == null) {
            return snapshot;
        }
        JSONObject matches = new JSONObject();
        for (DataSnapshot child : snapshot.getChildren()) {
            Object value = new DataSnapshot(null, child.value).child(orderBy);
            // Values match by their text here, so equalTo("5") also keeps the number 5, which
            // Firebase's String equalTo does not.
            if (value != null && equalTo.equals(String.valueOf(value))) {
                matches.put(child.key, child.value);
            }
        }
        return new DataSnapshot(key, matches);
    }
}
