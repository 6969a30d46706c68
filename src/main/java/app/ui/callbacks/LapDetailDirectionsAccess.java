package app.ui.callbacks;

/**
 * The marker passed to ActionLapDetailToVsLogSelectArgs' constructor (null from its callers).
 */
public class LapDetailDirectionsAccess {
}
