package inject

// Handed in by the caller.
interface InstanceProvider {
    /**
     * The result is nullable, unlike ValueProvider.get.
     */
    fun get(): Any?
}
