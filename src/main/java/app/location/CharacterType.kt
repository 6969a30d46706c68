/*
 * Lists character categories, each tagged with an integer index; NONE carries 0.
 */
package app.location

enum class CharacterType(val index: Int) {
    ALPHABET(index = 1),
    NUMBER(index = 2),
    JAPANESE(index = 4),
    SYMBOL(index = 3),

    // 以下、特殊
    NONE(index = 0)
}
