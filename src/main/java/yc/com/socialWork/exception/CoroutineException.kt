/*
 * A Throwable that carries an integer code alongside its message.
 */
package yc.com.socialWork.exception

class CoroutineException(val code: Int, override val message: String) : Throwable(message)
