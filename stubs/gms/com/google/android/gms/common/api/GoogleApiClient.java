// Stand-in for the games service's API client (the real service is not served here). It holds
// the local player's connection and what the player has submitted and unlocked.
package com.google.android.gms.common.api;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class GoogleApiClient {
    private boolean connected;
    private final Map<String, Long> bestScores = new HashMap<String, Long>();
    private final Set<String> unlockedAchievements = new LinkedHashSet<String>();

    public void connect() {
        // Connects at once; the real client connects asynchronously through callbacks.
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public Map<String, Long> getBestScores() {
        return bestScores;
    }

    public Set<String> getUnlockedAchievements() {
        return unlockedAchievements;
    }
}
