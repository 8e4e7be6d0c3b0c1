// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database): a small in-memory tree instead of the server; empty until something is set.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    /** Integer keys first, in numeric order, then the other keys in string order. */
    private static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = intKey(a);
        Integer ib = intKey(b);
        if (ia != null && ib != null) {
            return ia.compareTo(ib);
        }
        if (ia != null) {
            return -1;
        }
        if (ib != null) {
            return 1;
        }
        return a.compareTo(b);
    };

    private final FirebaseApp app;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    private Object root;
    private long lastPushTime;
    private int pushCounter;

    private FirebaseDatabase(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseDatabase getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseDatabase getInstance(String url) {
        return getInstance(FirebaseApp.getInstance(), url);
    }

    public static FirebaseDatabase getInstance(FirebaseApp app) {
        String url = app.getOptions() != null ? app.getOptions().getDatabaseUrl() : null;
        return getInstance(app, url);
    }

    public static synchronized FirebaseDatabase getInstance(FirebaseApp app, String url) {
        String key = url == null ? "" : url;
        FirebaseDatabase database = INSTANCES.get(key);
        if (database == null) {
            database = new FirebaseDatabase(app);
            INSTANCES.put(key, database);
        }
        return database;
    }

    public FirebaseApp getApp() {
        return app;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }

    public DatabaseReference getReference(String path) {
        if (path == null) {
            throw new NullPointerException("Can't pass null for argument 'path' in FirebaseDatabase.getReference()");
        }
        return new DatabaseReference(this, DatabaseReference.split(path));
    }

    public void setPersistenceEnabled(boolean isEnabled) {
    }

    public void goOnline() {
    }

    public void goOffline() {
    }

    private static final class Registration {
        final DatabaseReference ref;
        final ValueEventListener listener;

        Registration(DatabaseReference ref, ValueEventListener listener) {
            this.ref = ref;
            this.listener = listener;
        }
    }

    // ---- the tree ----

    synchronized Object read(String[] segments) {
        return copy(at(root, segments));
    }

    void write(String[] segments, Object value) {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            Map<Registration, Object> before = new HashMap<>();
            for (Registration r : registrations) {
                if (related(r.ref.segments, segments)) {
                    before.put(r, copy(at(root, r.ref.segments)));
                }
            }
            root = put(root, segments, 0, value);
            for (Map.Entry<Registration, Object> e : before.entrySet()) {
                Object now = at(root, e.getKey().ref.segments);
                Object old = e.getValue();
                if (old == null ? now != null : !old.equals(now)) {
                    Registration r = e.getKey();
                    DataSnapshot snapshot = new DataSnapshot(r.ref, copy(now));
                    events.add(() -> {
                        if (isRegistered(r)) {
                            r.listener.onDataChange(snapshot);
                        }
                    });
                }
            }
        }
        for (Runnable event : events) {
            mainHandler.post(event);
        }
    }

    private synchronized boolean isRegistered(Registration r) {
        return registrations.contains(r);
    }

    void addListener(final DatabaseReference ref, final ValueEventListener listener, boolean single) {
        final Registration registration = new Registration(ref, listener);
        if (!single) {
            synchronized (this) {
                registrations.add(registration);
            }
        }
        mainHandler.post(() -> {
            if (!single && !isRegistered(registration)) {
                return;
            }
            listener.onDataChange(new DataSnapshot(ref, read(ref.segments)));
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

    synchronized String nextPushId() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            pushCounter++;
        } else {
            lastPushTime = now;
            pushCounter = 0;
        }
        return String.format("-%013d%06d", now, pushCounter);
    }

    private static boolean related(String[] a, String[] b) {
        int n = Math.min(a.length, b.length);
        return Arrays.equals(Arrays.copyOf(a, n), Arrays.copyOf(b, n));
    }

    private static Integer intKey(String key) {
        if (key.isEmpty() || key.length() > 11 || (key.length() > 1 && key.charAt(0) == '0')) {
            return null;
        }
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Object at(Object node, String[] segments) {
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
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>(KEY_ORDER);
        Object child = put(map.get(segments[i]), segments, i + 1, value);
        if (child == null) {
            map.remove(segments[i]);
        } else {
            map.put(segments[i], child);
        }
        return map.isEmpty() ? null : map;
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object node) {
        if (node instanceof Map) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
                out.put(e.getKey(), copy(e.getValue()));
            }
            return out;
        }
        return node;
    }

    // ---- Java values to tree values and back ----

    /** Null, String, Boolean, Long, Double, or a key-ordered Map; lists become index-keyed maps,
     *  objects their public fields and getters. */
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) <= Long.MAX_VALUE) {
                return (long) d;
            }
            return d;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        Map<String, Object> map = new TreeMap<>(KEY_ORDER);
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
        } else if (value.getClass().isArray()) {
            throw new DatabaseException("Serializing Arrays is not supported, please use Lists instead");
        } else {
            for (Field f : value.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                    try {
                        putChild(map, f.getName(), toTree(f.get(value)));
                    } catch (IllegalAccessException e) {
                        throw new DatabaseException("Failed to read field " + f.getName(), e);
                    }
                }
            }
            for (Method m : value.getClass().getMethods()) {
                String property = getterProperty(m);
                if (property != null && !map.containsKey(property)) {
                    try {
                        putChild(map, property, toTree(m.invoke(value)));
                    } catch (ReflectiveOperationException e) {
                        throw new DatabaseException("Failed to call getter " + m.getName(), e);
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

    private static String getterProperty(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0
                || m.getDeclaringClass() == Object.class || m.getReturnType() == void.class) {
            return null;
        }
        String name = m.getName();
        String rest;
        if (name.startsWith("get") && name.length() > 3) {
            rest = name.substring(3);
        } else if (name.startsWith("is") && name.length() > 2
                && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
            rest = name.substring(2);
        } else {
            return null;
        }
        return Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
    }

    @SuppressWarnings("unchecked")
    static <T> T convert(Object value, Class<T> type) {
        if (value == null) {
            return null;
        }
        Class<?> boxed = box(type);
        if (boxed == Object.class) {
            return (T) copy(value);
        }
        if (boxed == String.class) {
            if (value instanceof String) {
                return (T) value;
            }
            throw mismatch(value, type);
        }
        if (boxed == Boolean.class) {
            if (value instanceof Boolean) {
                return (T) value;
            }
            throw mismatch(value, type);
        }
        if (Number.class.isAssignableFrom(boxed)) {
            if (!(value instanceof Number)) {
                throw mismatch(value, type);
            }
            Number n = (Number) value;
            if (boxed == Long.class) {
                return (T) Long.valueOf(n.longValue());
            }
            if (boxed == Integer.class) {
                return (T) Integer.valueOf(n.intValue());
            }
            if (boxed == Double.class) {
                return (T) Double.valueOf(n.doubleValue());
            }
            if (boxed == Float.class) {
                return (T) Float.valueOf(n.floatValue());
            }
            if (boxed == Short.class) {
                return (T) Short.valueOf(n.shortValue());
            }
            if (boxed == Byte.class) {
                return (T) Byte.valueOf(n.byteValue());
            }
            throw mismatch(value, type);
        }
        if (Map.class.isAssignableFrom(boxed)) {
            if (value instanceof Map) {
                return (T) copy(value);
            }
            throw mismatch(value, type);
        }
        if (List.class.isAssignableFrom(boxed)) {
            if (value instanceof Map) {
                return (T) new ArrayList<>(((Map<?, ?>) copy(value)).values());
            }
            throw mismatch(value, type);
        }
        if (boxed.isEnum()) {
            if (value instanceof String) {
                return (T) Enum.valueOf((Class<? extends Enum>) boxed, (String) value);
            }
            throw mismatch(value, type);
        }
        if (!(value instanceof Map)) {
            throw mismatch(value, type);
        }
        return toBean((Map<String, Object>) value, type);
    }

    private static <T> T toBean(Map<String, Object> map, Class<T> type) {
        T bean;
        try {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            bean = ctor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + type.getName()
                    + " does not define a no-argument constructor. If you are using ProGuard, make sure these constructors are not stripped.");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not deserialize object. Failed to create instance of " + type.getName(), e);
        }
        for (Map.Entry<String, Object> e : map.entrySet()) {
            String property = e.getKey();
            Method setter = setter(type, property);
            try {
                if (setter != null) {
                    setter.invoke(bean, convert(e.getValue(), setter.getParameterTypes()[0]));
                    continue;
                }
                Field field = type.getField(property);
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.set(bean, convert(e.getValue(), field.getType()));
                }
            } catch (NoSuchFieldException ignored) {
                // A property with no setter or field is skipped, as the library does.
            } catch (ReflectiveOperationException ex) {
                throw new DatabaseException("Could not deserialize object. Failed to set " + property, ex);
            }
        }
        return bean;
    }

    private static Method setter(Class<?> type, String property) {
        String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == 1 && !Modifier.isStatic(m.getModifiers())) {
                return m;
            }
        }
        return null;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        return type;
    }

    private static DatabaseException mismatch(Object value, Class<?> type) {
        return new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + type.getName());
    }
}
