// Stand-in for the Realm database runtime (its library needs Android-only native code). It keeps
// the objects of each model class in memory, one table per class, and replaces a row with the same
// @PrimaryKey on copyToRealmOrUpdate. Queries work on the models' fields by name.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm implements Closeable {
    private static final Realm DEFAULT = new Realm();

    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private boolean inTransaction;
    private Map<Class<?>, List<RealmObject>> before;

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * All callers and threads share this one instance, unlike Realm's per-thread counted
     * instances.
     */
    public static Realm getDefaultInstance() {
        return DEFAULT;
    }

    public synchronized void beginTransaction() {
        inTransaction = true;
        before = new HashMap<>();
        tables.forEach((clazz, rows) -> before.put(clazz, new ArrayList<>(rows)));
    }

    public synchronized void commitTransaction() {
        inTransaction = false;
    }

    /** Ends the transaction and puts back the rows each table held when it began. */
    public synchronized void cancelTransaction() {
        inTransaction = false;
        tables.clear();
        tables.putAll(before);
    }

    public synchronized boolean isInTransaction() {
        return inTransaction;
    }

    /**
     * Commits even when the transaction throws, unlike Realm, which cancels the transaction then.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    /**
     * Keeps and returns the given object itself, with no transaction or duplicate-key check; Realm
     * returns a managed copy and throws on either.
     */
    public synchronized <E extends RealmObject> E copyToRealm(E object) {
        table(object.getClass()).add(object);
        return object;
    }

    public synchronized <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        Field key = primaryKey(object.getClass());
        List<RealmObject> rows = table(object.getClass());
        if (key != null) {
            Object id = read(key, object);
            for (int i = 0; i < rows.size(); i++) {
                if (Objects.equals(read(key, rows.get(i)), id)) {
                    rows.set(i, object);
                    return object;
                }
            }
        }
        rows.add(object);
        return object;
    }

    /** Returns a detached copy: changes to it are kept only when it is stored again. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E object) {
        if (object == null) {
            return null;
        }
        try {
            // Copies are shallow: linked objects are shared, where Realm also copies them.
            java.lang.reflect.Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) {
                        continue;
                    }
                    f.setAccessible(true);
                    f.set(copy, f.get(object));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public synchronized void delete(Class<? extends RealmObject> clazz) {
        table(clazz).clear();
    }

    public synchronized void deleteAll() {
        tables.clear();
    }

    synchronized void remove(RealmObject object) {
        table(object.getClass()).remove(object);
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> List<E> rows(Class<E> clazz) {
        return new ArrayList<>((List<E>) (List<?>) table(clazz));
    }

    private List<RealmObject> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : clazz.getDeclaredFields()) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() {
    }
}
