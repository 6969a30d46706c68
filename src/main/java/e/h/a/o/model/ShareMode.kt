package e.h.a.o.model

/**
 * 共有の対象
 */
enum class ShareMode (id: Int, val text: String, val visibility: Visibility) {
    /**
     * 共有しない
     */
    Native(0, "native",
        Visibility.PRIVATE
    ),
    /**
     * アップロード
     */
    Upload(1, "upload",
        Visibility.PRIVATE
    ),
    /**
     * 共有
     */
    Public(2, "public",
        Visibility.PUBLIC
    );
}
