/*
 * The four singleton stages of number login: idle, sent, verified and pending.
 */
package app.result

sealed class LoginState {
    object NumLoginIdle : LoginState()
    object NumLoginSent : LoginState()
    object NumLoginVerified : LoginState()
    object NumLoginPending : LoginState()
}
