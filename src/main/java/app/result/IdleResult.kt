/*
 * A single payload-free object that stands for an idle state.
 */
package app.result

sealed class IdleResult {
    object IdleState : IdleResult()
}
