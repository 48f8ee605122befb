/*
 * An empty class: no fields, constructor arguments or methods of its own.
 */
package insets

class LegacyInsetsImpl
