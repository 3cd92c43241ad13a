package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for Realm's io.realm.Realm (the database needs native code and a bytecode transformer):
 * one in-memory store per process, a list of copied objects per model class, with the calls
 * RealmHelper makes. Writes run under one lock, as Realm allows one writer at a time.
 */
public class Realm {
    static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();
    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();
    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * Each call gives a new Realm that shares the one static store, whereas Realm hands out a
     * reference-counted instance per thread.
     */
    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    public void beginTransaction() {
        WRITE_LOCK.lock();
    }

    public void commitTransaction() {
        WRITE_LOCK.unlock();
    }

    /** Ends the write without committing it; the stand-in writes in place, so nothing is undone. */
    public void cancelTransaction() {
        WRITE_LOCK.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        // If the transaction throws, the finally block still commits and keeps every change made
        // so far; Realm's executeTransaction cancels the transaction and rethrows instead.
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    /** Runs the transaction on a background thread with its own Realm, as Realm does. */
    public void executeTransactionAsync(final Transaction transaction) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Realm realm = getDefaultInstance();
                realm.executeTransaction(transaction);
                realm.close();
            }
        }).start();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return store(object, true);
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            managed.add(store(object, true));
        }
        return managed;
    }

    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            managed.add(store(object, false));
        }
        return managed;
    }

    /** Detached copies: changing them does not change the store. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    private <E extends RealmObject> E store(E object, boolean update) {
        Field key = primaryKey(object.getClass());
        if (update && key == null) {
            throw new IllegalArgumentException(object.getClass().getSimpleName() + " has no primary key");
        }
        // The stored row is this copy, and it is returned as is, so later edits to it change the
        // store without any transaction, where Realm throws on writes made outside one.
        E managed = copy(object);
        synchronized (STORE) {
            List<RealmObject> rows = rows(object.getClass());
            if (key != null) {
                Object id = value(key, object);
                for (int i = 0; i < rows.size(); i++) {
                    if (id != null && id.equals(value(key, rows.get(i)))) {
                        if (!update) {
                            throw new IllegalArgumentException("Primary key value already exists: " + id);
                        }
                        rows.set(i, managed);
                        return managed;
                    }
                }
            }
            rows.add(managed);
        }
        return managed;
    }

    static List<RealmObject> rows(Class<?> clazz) {
        List<RealmObject> rows = STORE.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            STORE.put(clazz, rows);
        }
        return rows;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Object value(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copy(E object) {
        try {
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            // Fields are copied by reference, so lists and linked objects are shared; Realm copies
            // linked objects too.
            for (Field field : fields(object.getClass())) {
                field.set(copy, field.get(object));
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass().getName(), e);
        }
    }
}
