/*
 * Three priority levels, declared in order DEFAULT, VERY_LOW, HIGHEST.
 */
package transport

enum class Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
