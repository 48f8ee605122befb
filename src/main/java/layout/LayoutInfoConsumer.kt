package layout

// Handed in by the caller: receives the window layout info a component sends.
interface LayoutInfoConsumer {
    /**
     * ConsumerHandler casts the value to its class before passing it here.
     */
    fun accept(info: Any)
}
