/*
 * Gives rating flag enums a shared commentId, a string resource id, so they can be handled alike.
 */
package e.h.a.o.model

/**
 * コメント付きのフラグ
 */
interface CommentedFlag {
    val commentId: Int
}
