package app.ui.callbacks;

/**
 * Marker type passed as the last argument of the LocationManagementToLapLineArgs constructor.
 */
public class NavArgsPlaceholder {
}
