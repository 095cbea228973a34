package com.calnevia.international.pure360.data.repository;

import io.realm.Realm;

/**
 * Opens the app's database before the main screen reads it.
 */
public class RealmSetup {

    public static void initialize() {
        Realm.getDefaultInstance();
    }
}
