package unnamed

/** A day cell's semantics block (kind 4): its content description. */
class StringLambda(val description: String, val kind: Int) : hu0 {
    override fun invoke(receiver: Any?): Any? {
        (receiver as UiNode).text = description
        return Unit
    }
}

/** A day cell's click (kind 1): hands its date key to onDayClick. */
class KeyedCallbackLambda(val callback: hu0, val key: String, val kind: Int) : wt0 {
    override fun invoke(): Any? = callback.invoke(key)
}
