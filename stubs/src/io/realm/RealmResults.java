package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for Realm's io.realm.RealmResults: the stored objects a query found; deleting through
 * it removes them from the in-memory Realm.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Class<E> clazz;
    private final List<E> items;

    RealmResults(Class<E> clazz, List<E> items) {
        this.clazz = clazz;
        this.items = items;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        final Field field = field(fieldName);
        final int sign = sortOrder == Sort.ASCENDING ? 1 : -1;
        List<E> sorted = new ArrayList<>(items);
        Collections.sort(sorted, new Comparator<E>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(E a, E b) {
                Comparable<Object> x = (Comparable<Object>) Realm.value(field, a);
                Object y = Realm.value(field, b);
                int order = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
                return sign * order;
            }
        });
        return new RealmResults<>(clazz, sorted);
    }

    public void deleteAllFromRealm() {
        while (!items.isEmpty()) {
            deleteFromRealm(0);
        }
    }

    public boolean deleteFirstFromRealm() {
        if (items.isEmpty()) {
            return false;
        }
        deleteFromRealm(0);
        return true;
    }

    public boolean deleteLastFromRealm() {
        if (items.isEmpty()) {
            return false;
        }
        deleteFromRealm(items.size() - 1);
        return true;
    }

    /**
     * Removes the item from this list and, by identity, from the store, with no transaction or
     * lock needed; Realm throws if this is called outside a write transaction.
     */
    public void deleteFromRealm(int location) {
        E item = items.remove(location);
        synchronized (Realm.STORE) {
            List<RealmObject> rows = Realm.rows(clazz);
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i) == item) {
                    rows.remove(i);
                    return;
                }
            }
        }
    }

    private Field field(String fieldName) {
        for (Field field : Realm.fields(clazz)) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' not found in " + clazz.getSimpleName());
    }
}
