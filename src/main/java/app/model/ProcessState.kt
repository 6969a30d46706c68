package app.model

/**
 * FAILURE01 to FAILURE05 share one meaning, so only the constant distinguishes the failure.
 */
enum class ProcessState {
    /**
     * 未処理
     */
    NONE,
    /**
     * 処理中
     */
    DO,
    /**
     * 正常終了
     */
    SUCCESS,
    /**
     * 異常終了
     */
    FAILURE01,
    /**
     * 異常終了
     */
    FAILURE02,
    /**
     * 異常終了
     */
    FAILURE03,
    /**
     * 異常終了
     */
    FAILURE04,
    /**
     * 異常終了
     */
    FAILURE05,
    /**
     * 処理終了
     */
    END
}
