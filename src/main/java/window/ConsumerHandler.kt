package window

import layout.LayoutInfoConsumer
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * Answers the calls on a java.util.function.Consumer proxy: accept hands its value, cast to the
 * given class, to the consumer; equals, hashCode and toString answer for the proxy itself, so a
 * component can find it again when it is removed.
 */
class ConsumerHandler(private val clazz: kotlin.jvm.internal.ClassReference, private val consumer: LayoutInfoConsumer) : InvocationHandler {
    /**
     * args is null for calls with no arguments, such as hashCode and toString.
     */
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        // equals compares identity and hashCode uses identityHashCode, so the two agree; any other
        // method, such as andThen, throws.
        return when (method.name) {
            "accept" -> consumer.accept(clazz.jClass.cast(args!![0]))
            "equals" -> proxy === args!![0]
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "ConsumerProxy@" + Integer.toHexString(System.identityHashCode(proxy))
            else -> throw UnsupportedOperationException(method.name)
        }
    }
}
