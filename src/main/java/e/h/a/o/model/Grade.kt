/*
 * Orders grades from None to SPlus, with the score rising from 0 to 5 beside each display label.
 */
package e.h.a.o.model

enum class Grade(id: Int, val score: Int, val label: String) {
    None(0, 0, "-"),
    C(1, 1, "C"),
    B(2, 2, "B"),
    A(3, 3, "A"),
    S(4, 4, "S"),
    SPlus(5, 5, "S+");

    companion object
}
