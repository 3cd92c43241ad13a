package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm's io.realm.RealmQuery: equality conditions on fields, checked by reflection
 * over the objects the in-memory Realm holds for the class.
 */
public class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value);
    }

    private RealmQuery<E> condition(String fieldName, Object value) {
        for (Field field : Realm.fields(clazz)) {
            if (field.getName().equals(fieldName)) {
                fields.add(field);
                values.add(value);
                return this;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in " + clazz.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        synchronized (Realm.STORE) {
            for (RealmObject row : Realm.rows(clazz)) {
                if (matches(row)) {
                    found.add((E) row);
                }
            }
        }
        // These results are a list fixed at this moment, not live results that update as Realm's
        // do, and the items are the stored rows themselves.
        return new RealmResults<>(clazz, found);
    }

    /** A query over memory is done at once, so the results come back already loaded. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    private boolean matches(RealmObject row) {
        for (int i = 0; i < fields.size(); i++) {
            Object actual = Realm.value(fields.get(i), row);
            Object expected = values.get(i);
            if (actual == null ? expected != null : !actual.equals(expected)) {
                return false;
            }
        }
        return true;
    }
}
