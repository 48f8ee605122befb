package measurement

/**
 * Scans all four states; their codes are distinct, so at most one matches.
 */
object ConsentParser {
    // The state with that code; UNINITIALIZED for any other character.
    fun parseCode(c: Char): ConsentState =
        ConsentState.values().firstOrNull { it.code == c } ?: ConsentState.UNINITIALIZED
}
