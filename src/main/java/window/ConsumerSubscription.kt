package window

import java.lang.reflect.Method

// Removes the very consumer that was added.
class ConsumerSubscription(private val removeMethod: Method, private val obj: Any, private val consumer: Any) {
    fun dispose() {
        // Removal must get the added object itself, since the proxies compare by identity.
        removeMethod.invoke(obj, consumer)
    }
}
