/*
 * When run, sets the server status in the activity's view model to CONNECTING and does nothing
 * else; the activity is fixed at construction.
 */
package app.listener;

import com.dalbetec.hondalogr_ext.activity.MainActivity;

import app.model.ConnectionStatus;

public final class ConnectingStatusRunnable implements Runnable {

    public final MainActivity activity;

    public ConnectingStatusRunnable(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.getViewModel().setServerStatus(ConnectionStatus.CONNECTING);
    }
}
