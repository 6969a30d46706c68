// Stand-in for Mapbox common's Reachability (com.mapbox.common), not the library: it keeps
// whether the network is connected and tells its callbacks when that changes. The nested
// observer exposes its owner as this$0 because the project's decompiled Mapbox code reads it so.
package com.mapbox.common;

import java.util.ArrayList;
import java.util.List;

public class Reachability {
    private boolean networkConnected = true;
    private final List<ConnectionChangeCallback> callbacks = new ArrayList<>();

    public boolean isNetworkConnected() {
        return networkConnected;
    }

    public void setNetworkConnected(boolean connected) {
        networkConnected = connected;
    }

    public void addConnectionChangeCallback(ConnectionChangeCallback callback) {
        callbacks.add(callback);
    }

    public void onNetworkChanged() {
        for (ConnectionChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.notifyConnectionChanged();
        }
    }

    public static final class ReachabilityOfflineSwitchObserver {
        public final Reachability this$0;

        public ReachabilityOfflineSwitchObserver(Reachability owner) {
            this.this$0 = owner;
        }
    }
}
