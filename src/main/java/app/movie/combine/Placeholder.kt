/*
 * Declares an empty class with no members or behavior.
 */
package app.movie.combine

class Placeholder
