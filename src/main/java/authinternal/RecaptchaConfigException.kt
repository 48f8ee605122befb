/*
 * An exception that carries only its message, with no extra state.
 */
package authinternal

class RecaptchaConfigException(message: String) : Exception(message)
