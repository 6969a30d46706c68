/*
 * Pairs each handled error condition with the string code that identifies it.
 */
package app.model

enum class ErrorCode(val code: String) {
    /**
     * アクセストークン無効
     */
    ACCESS_TOKEN_EXPIRED("803"),
    /**
     * PINコード無効
     */
    PIN_INVALID("901")
}
