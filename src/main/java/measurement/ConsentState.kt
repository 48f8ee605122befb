/*
 * Consent states, each with the one-character code ConsentParser.parseCode matches.
 */
package measurement

enum class ConsentState(val code: Char) {
    UNINITIALIZED('-'),
    POLICY('+'),
    DENIED('0'),
    GRANTED('1')
}
