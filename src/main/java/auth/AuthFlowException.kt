/*
 * An exception with a message plus a mutable credential, null until set.
 */
package auth

class AuthFlowException(message: String) : Exception(message) {
    var credential: Any? = null
}
