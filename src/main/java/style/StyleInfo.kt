/*
 * Holds a style's weight as an int and whether it is italic.
 */
package style

class StyleInfo(val weight: Int, val italic: Boolean)
