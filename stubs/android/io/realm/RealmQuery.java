// Stand-in for Realm's RealmQuery: filters and sorts the in-memory rows of one model class by
// the models' field names.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<E>> conditions = new ArrayList<>();
    private Comparator<E> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        Field field = field(fieldName);
        conditions.add(row -> Objects.equals(Realm.read(field, row), value));
        return this;
    }

    public RealmQuery<E> notEqualTo(String fieldName, Object value) {
        Field field = field(fieldName);
        conditions.add(row -> !Objects.equals(Realm.read(field, row), value));
        return this;
    }

    public RealmQuery<E> in(String fieldName, Object[] values) {
        Field field = field(fieldName);
        List<Object> accepted = Arrays.asList(values);
        conditions.add(row -> accepted.contains(Realm.read(field, row)));
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName) {
        Field field = field(fieldName);
        order = Comparator.comparing(row -> (Comparable) Realm.read(field, row),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> rows = new ArrayList<>();
        for (E row : realm.rows(clazz)) {
            if (conditions.stream().allMatch(c -> c.test(row))) {
                rows.add(row);
            }
        }
        if (order != null) {
            rows.sort(order);
        }
        return new RealmResults<>(realm, rows);
    }

    public E findFirst() {
        RealmResults<E> rows = findAll();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return findAll().size();
    }

    private Field field(String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + clazz.getSimpleName());
    }
}
