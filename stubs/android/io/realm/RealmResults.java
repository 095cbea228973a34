// Stand-in for Realm's RealmResults: the rows a query found, as a list.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> rows;

    RealmResults(Realm realm, List<E> rows) {
        this.realm = realm;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * Runs outside a transaction too, unlike Realm, which then throws.
     */
    public boolean deleteAllFromRealm() {
        for (E row : rows) {
            realm.remove(row);
        }
        return !rows.isEmpty();
    }
}
