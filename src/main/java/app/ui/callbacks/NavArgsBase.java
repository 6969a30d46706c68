package app.ui.callbacks;

/** Marker type taken as the last parameter of {@link ActionVsLapSelectToVsModeArgs}'s constructor. */
public class NavArgsBase {
    /**
     * The args constructor never reads its marker, so null is accepted too.
     */
    public NavArgsBase() {
    }
}
