package unnamed

/** A day cell's semantics block (kind 4): its content description. */
class StringLambda(val description: String, val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        (receiver as UiNode).text = description
        return Unit
    }
}

/** A day cell's click (kind 1): hands its date key to onDayClick. */
class KeyedCallbackLambda(val callback: (Any?) -> Any?, val key: String, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = callback.invoke(key)
}
