/*
 * Pairs login and logout with a flag that is true only for LOGIN.
 */
package app.model

enum class LoginAction(val enabled: Boolean) {
    /**
     * ログイン
     */
    LOGIN(true),
    /**
     * ログアウト
     */
    LOGOUT(false);
}
