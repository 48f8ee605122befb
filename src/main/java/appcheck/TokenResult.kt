/*
 * Pairs a token string with an optional exception that may be null.
 */
package appcheck

class TokenResult(val token: String, val error: Exception?)
