package com.calnevia.international.pure360;

import com.calnevia.international.pure360.backend.BackendServer;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.network.ApiClient;

import io.realm.Realm;

import org.junit.rules.ExternalResource;

/**
 * Starts the backend stand-in with fresh data before each test, with the app pointed at it and its
 * database empty (an earlier test's lives on in this run), and stops it after.
 */
public class BackendRule extends ExternalResource {

    @Override
    protected void before() {
        Realm.getDefaultInstance().deleteAll();
        AppPreferences.getInstance().setServerUrl(BackendServer.start());
        ApiClient.reset();
    }

    @Override
    protected void after() {
        BackendServer.stop();
    }
}
