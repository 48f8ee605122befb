/*
 * checkNotNull returns a non-null argument, otherwise throws a message-less NullPointerException.
 */
package common

object Checks {
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException()
}
