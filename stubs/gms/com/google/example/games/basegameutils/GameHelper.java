// Stand-in for the games sign-in helper (the real service is not served here). A user-initiated
// sign-in signs in a local player and tells the listener; stopping disconnects, and a start after
// a user-initiated sign-in connects again.
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    private final GameHelperListener listener;
    private final GoogleApiClient apiClient = new GoogleApiClient();
    private boolean connectOnStart;

    public GameHelper(GameHelperListener listener) {
        this.listener = listener;
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    public boolean isSignedIn() {
        return apiClient.isConnected();
    }

    public void beginUserInitiatedSignIn() {
        connectOnStart = true;
        connect();
    }

    public void onStart(Activity activity) {
        if (connectOnStart && !apiClient.isConnected()) {
            connect();
        }
    }

    public void onStop() {
        apiClient.disconnect();
    }

    private void connect() {
        apiClient.connect();
        // Sign-in always succeeds here; the real helper can call onSignInFailed.
        listener.onSignInSucceeded();
    }
}
