package app.ui.callbacks;

/**
 * Marks DataLogToLapListAction's constructor; never made, the callers pass null.
 */
public final class DataLogActionArgs {
    private DataLogActionArgs() {
    }
}
