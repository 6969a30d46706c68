package e.h.a.o.model

/**
 * 方向
 */
enum class Orientation {
    /**
     * 水平
     */
    Horizontal,
    /**
     * 縦
     */
    Vertical
}
