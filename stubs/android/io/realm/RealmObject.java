// Stand-in for Realm's RealmObject (the real library needs Android-only native code): the base
// class of every stored model. Objects are kept by the in-memory Realm stand-in.
package io.realm;

public abstract class RealmObject {
}
