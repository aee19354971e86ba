// Part of the in-memory stand-in for Realm Java (io.realm): what the stand-in knows of one model class, read by
// reflection. Persisted fields are the non-static, non-transient, non-synthetic fields declared below RealmObject,
// less @Ignore fields; the primary key is the @PrimaryKey field.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ModelInfo {

    private static final Map<Class<?>, ModelInfo> CACHE = new ConcurrentHashMap<>();

    final Class<?> type;
    /** The schema name: the simple class name. */
    final String name;
    final List<Field> fields;
    final Map<String, Field> byName;
    final Field primaryKey;
    /** True when some field links to other objects (object or list of objects). */
    final boolean hasLinks;
    private final Constructor<?> constructor;

    private ModelInfo(Class<?> type) {
        this.type = type;
        this.name = type.getSimpleName();
        List<Field> fs = new ArrayList<>();
        Map<String, Field> names = new LinkedHashMap<>();
        Field pk = null;
        boolean links = false;
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.getName().contains("$")) continue;
                if (f.isAnnotationPresent(Ignore.class)) continue;
                f.setAccessible(true);
                fs.add(f);
                names.put(f.getName(), f);
                if (f.isAnnotationPresent(PrimaryKey.class)) pk = f;
                if (isLink(f) || isList(f)) links = true;
            }
        }
        this.fields = Collections.unmodifiableList(fs);
        this.byName = names;
        this.primaryKey = pk;
        this.hasLinks = links;
        Constructor<?> ctor = null;
        try {
            ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
        } catch (NoSuchMethodException ignored) {
            // reported when an instance is needed
        }
        this.constructor = ctor;
    }

    static ModelInfo of(Class<?> type) {
        if (!RealmObject.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException(type.getName() + " is not a RealmObject subclass; the in-memory Realm stand-in stores RealmObject subclasses only");
        }
        return CACHE.computeIfAbsent(type, ModelInfo::new);
    }

    static boolean isLink(Field f) {
        return RealmModel.class.isAssignableFrom(f.getType());
    }

    static boolean isList(Field f) {
        return List.class.isAssignableFrom(f.getType());
    }

    /** The element class of a list field, when its declaration says it. */
    static Class<?> elementType(Field f) {
        Type t = f.getGenericType();
        if (t instanceof ParameterizedType) {
            Type a = ((ParameterizedType) t).getActualTypeArguments()[0];
            if (a instanceof Class) return (Class<?>) a;
            if (a instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) a).getRawType();
        }
        return null;
    }

    Field field(String fieldName) {
        Field f = byName.get(fieldName);
        if (f == null) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' does not exist in class '" + name + "'.");
        }
        return f;
    }

    /** Checks a dotted field path against the model classes; throws IllegalArgumentException on an unknown field. */
    void checkPath(String path) {
        ModelInfo info = this;
        String[] parts = path.split("\\.");
        for (int i = 0; i < parts.length && info != null; i++) {
            Field f = info.field(parts[i]);
            if (i == parts.length - 1) break;
            Class<?> next = isList(f) ? elementType(f) : f.getType();
            info = next != null && RealmObject.class.isAssignableFrom(next) ? of(next) : null;
            if (info == null && !(isLink(f) || isList(f))) {
                throw new IllegalArgumentException("Invalid query: field '" + parts[i] + "' in class '" + name + "' is not a link.");
            }
        }
    }

    Object newInstance() {
        if (constructor == null) {
            throw new RealmException("Class " + type.getName() + " needs a constructor without arguments to be a Realm model");
        }
        try {
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + type.getName(), e);
        }
    }

    static Object get(Field f, Object obj) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object obj, Object value) {
        try {
            f.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A stable copy of a list's elements (a RealmList's current content as is). */
    static List<?> elements(List<?> list) {
        return list instanceof RealmList ? ((RealmList<?>) list).snapshot() : new ArrayList<>(list);
    }

    /** Primary-key values are compared as Long for every integral type. */
    static Object key(Object value) {
        if (value instanceof Byte || value instanceof Short || value instanceof Integer) return ((Number) value).longValue();
        return value;
    }

    /** A stored value that the caller's object no longer shares (Date and byte[] are mutable). */
    static Object copyValue(Object v) {
        if (v instanceof Date) return new Date(((Date) v).getTime());
        if (v instanceof byte[]) return ((byte[]) v).clone();
        return v;
    }

    /** Current values of the persisted fields (and list contents), to restore them if a transaction is cancelled. */
    Object[][] snapshot(Object obj) {
        Object[] values = new Object[fields.size()];
        Object[] contents = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            Object v = get(fields.get(i), obj);
            values[i] = v;
            if (v instanceof RealmList) contents[i] = ((RealmList<?>) v).snapshot();
        }
        return new Object[][]{values, contents};
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void restore(Object obj, Object[][] snapshot) {
        Object[] values = snapshot[0];
        Object[] contents = snapshot[1];
        for (int i = 0; i < values.length; i++) {
            set(fields.get(i), obj, values[i]);
            if (values[i] instanceof RealmList) {
                RealmList list = (RealmList) values[i];
                list.replace((List) contents[i]);
            }
        }
    }
}
