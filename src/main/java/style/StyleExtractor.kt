/*
 * Reads an int and a boolean from any object: firstValue, secondFlag.
 */
package style

interface StyleExtractor {
    fun firstValue(o: Any): Int

    fun secondFlag(o: Any): Boolean
}
