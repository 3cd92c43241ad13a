package io.realm;

/**
 * Stand-in for Realm's io.realm.RealmObject: the base class of the model classes the in-memory
 * Realm stand-in stores.
 */
public abstract class RealmObject {
}
