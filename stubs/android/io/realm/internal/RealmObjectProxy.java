// Stand-in for Realm's generated-proxy marker. The in-memory Realm stand-in keeps plain model
// objects, so no model is ever a proxy and this hook is never reached.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
