/*
 * Maps the private and public visibility levels to the integer codes 0 and 1.
 */
package e.h.a.o.model

enum class Visibility(val code: Int) {
    PRIVATE(0),
    PUBLIC(1);
}
