/*
 * Empty class. ActionMovieListToMovieEdit's constructor accepts one but never reads it.
 */
package app.ui.callbacks;

public class NoArgsMarker {
}
