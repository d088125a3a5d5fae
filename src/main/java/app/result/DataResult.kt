/*
 * Wraps loaded data, a code-and-message error or emptiness; because T is covariant, the
 * Nothing-typed variants fit any DataResult<T>.
 */
package app.result

sealed class DataResult<out T> {
    class DataLoaded<T>(val data: T) : DataResult<T>()
    class CodeMessageError(val code: Int, val message: String?) : DataResult<Nothing>()
    object EmptyData : DataResult<Nothing>()
}
