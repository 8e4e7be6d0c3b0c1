// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database): a small in-memory tree instead of the server; empty until something is set.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final List<Registration> registrations = new ArrayList<>();
    // null, or a String, Boolean, Long or Double, or a Map of child name to child tree.
    private Object root;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        if (path == null) {
            throw new NullPointerException("Can't pass null for argument 'path' in FirebaseDatabase.getReference()");
        }
        return new DatabaseReference(this, DatabaseReference.split(path));
    }

    private static final class Registration {
        final String[] segments;
        final ValueEventListener listener;

        Registration(String[] segments, ValueEventListener listener) {
            this.segments = segments;
            this.listener = listener;
        }
    }

    // Listeners are told on the main thread, at its next turn, as the library's are.
    private static void onMainLooper(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private synchronized boolean isRegistered(Registration r) {
        return registrations.contains(r);
    }

    /** A new listener is told the current data (null if none), then every change under its location. */
    void addListener(String[] segments, ValueEventListener listener) {
        Registration registration = new Registration(segments, listener);
        synchronized (this) {
            registrations.add(registration);
        }
        onMainLooper(() -> {
            if (isRegistered(registration)) {
                Object now;
                synchronized (this) {
                    now = copy(at(root, segments));
                }
                listener.onDataChange(new DataSnapshot(now));
            }
        });
    }

    synchronized void removeListener(ValueEventListener listener) {
        Iterator<Registration> it = registrations.iterator();
        while (it.hasNext()) {
            if (it.next().listener == listener) {
                it.remove();
            }
        }
    }

    void write(String[] segments, Object value) {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            Map<Registration, Object> before = new HashMap<>();
            for (Registration r : registrations) {
                int n = Math.min(r.segments.length, segments.length);
                if (Arrays.equals(Arrays.copyOf(r.segments, n), Arrays.copyOf(segments, n))) {
                    before.put(r, copy(at(root, r.segments)));
                }
            }
            root = put(root, segments, 0, value);
            for (Map.Entry<Registration, Object> e : before.entrySet()) {
                Registration r = e.getKey();
                Object now = copy(at(root, r.segments));
                if (e.getValue() == null ? now != null : !e.getValue().equals(now)) {
                    events.add(() -> {
                        if (isRegistered(r)) {
                            r.listener.onDataChange(new DataSnapshot(now));
                        }
                    });
                }
            }
        }
        for (Runnable event : events) {
            onMainLooper(event);
        }
    }

    private static Object at(Object node, String[] segments) {
        for (String s : segments) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(s);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, String[] segments, int i, Object value) {
        if (i == segments.length) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>();
        Object child = put(map.get(segments[i]), segments, i + 1, value);
        if (child == null) {
            map.remove(segments[i]);
        } else {
            map.put(segments[i], child);
        }
        return map.isEmpty() ? null : map;
    }

    @SuppressWarnings("unchecked")
    private static Object copy(Object node) {
        if (node instanceof Map) {
            Map<String, Object> out = new TreeMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
                out.put(e.getKey(), copy(e.getValue()));
            }
            return out;
        }
        return node;
    }

    /** A value as a tree: whole numbers become Long, other numbers Double; a List becomes a Map
     *  keyed "0", "1", ...; an object becomes a Map of its public fields. */
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            boolean whole = value instanceof Integer || value instanceof Long || value instanceof Short
                    || value instanceof Byte || (d == Math.rint(d) && Math.abs(d) < 9.0E18);
            return whole ? (Object) ((Number) value).longValue() : (Object) d;
        }
        Map<String, Object> map = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new DatabaseException("Maps with non-string keys are not supported");
                }
                putChild(map, (String) e.getKey(), toTree(e.getValue()));
            }
        } else if (value instanceof Collection) {
            int i = 0;
            for (Object o : (Collection<?>) value) {
                putChild(map, String.valueOf(i++), toTree(o));
            }
        } else {
            // Only public fields are read here; the library also serializes public getters and
            // honours annotations such as @Exclude.
            for (Field f : value.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                    try {
                        putChild(map, f.getName(), toTree(f.get(value)));
                    } catch (IllegalAccessException e) {
                        throw new DatabaseException("Failed to read field " + f.getName(), e);
                    }
                }
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static void putChild(Map<String, Object> map, String key, Object child) {
        if (child != null) {
            map.put(key, child);
        }
    }

    /** A tree as the given class: null stays null; a Map fills an object's public fields by name
     *  (names it lacks are skipped). */
    @SuppressWarnings("unchecked")
    static <T> T convert(Object value, Class<T> type) {
        if (value == null) {
            return null;
        }
        // With Object.class, a stored List comes back here as a Map keyed "0", "1", ...; the
        // library gives such array-like data back as a List.
        if (type == Object.class || (Map.class.isAssignableFrom(type) && value instanceof Map)) {
            return (T) copy(value);
        }
        if (type == String.class && value instanceof String) {
            return (T) value;
        }
        if ((type == Boolean.class || type == boolean.class) && value instanceof Boolean) {
            return (T) value;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == Long.class || type == long.class) {
                return (T) Long.valueOf(n.longValue());
            }
            // A Long outside the int range is truncated here; the library throws a
            // DatabaseException instead.
            if (type == Integer.class || type == int.class) {
                return (T) Integer.valueOf(n.intValue());
            }
            if (type == Double.class || type == double.class) {
                return (T) Double.valueOf(n.doubleValue());
            }
            if (type == Float.class || type == float.class) {
                return (T) Float.valueOf(n.floatValue());
            }
        }
        if (!(value instanceof Map) || type.isPrimitive() || type.getName().startsWith("java.")) {
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + type.getName());
        }
        T bean;
        try {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            bean = ctor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + type.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not deserialize object. Failed to create instance of " + type.getName(), e);
        }
        for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
            try {
                // Only public fields are filled here; the library also uses public setters.
                Field field = type.getField(e.getKey());
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.set(bean, convert(e.getValue(), field.getType()));
                }
            } catch (NoSuchFieldException ignored) {
                // A property the class doesn't have is skipped, as the library does.
            } catch (IllegalAccessException ex) {
                throw new DatabaseException("Could not deserialize object. Failed to set " + e.getKey(), ex);
            }
        }
        return bean;
    }
}
