/*
 * An empty class with no state or behavior of its own.
 */
package insets

class Api30InsetsImpl
