/*
 * Makes one call to collector.b and then finishes, with kind deciding what is sent. Kind 0 wraps
 * stateValue in a new b12; kinds 1 and 2 pass stateValue as is. resumeLabel goes to 1 before the
 * call, so a resumed u only passes o to sw.g0 and returns dy2.a.
 */
package unnamed

class SuspendCallCoroutine : em2, lu0 {
    var resumeLabel = 0
    val kind: Int
    val stateValue: a12
    val collector: nj1

    /**
     * This constructor always yields kind 0. The other one takes collector first and an explicit
     * kind.
     */
    constructor(stateValue: a12, collector: nj1, p: p30) : super(2, p) {
        kind = 0
        this.stateValue = stateValue
        this.collector = collector
    }

    constructor(collector: nj1, stateValue: a12, p: p30, kind: Int) : super(2, p) {
        this.kind = kind
        this.collector = collector
        this.stateValue = stateValue
    }

    override fun h(o: Any?, o1: Any?): Any? = (s(o1 as p30, o) as SuspendCallCoroutine).u(dy2.a)

    /**
     * Kinds above 2 become 2 in the copy, and that kind behaves exactly like kind 1 in u.
     */
    override fun s(p: p30, o: Any?): p30 = when (kind) {
        0 -> SuspendCallCoroutine(stateValue, collector, p)
        1 -> SuspendCallCoroutine(collector, stateValue, p, 1)
        else -> SuspendCallCoroutine(collector, stateValue, p, 2)
    }

    override fun u(o: Any?): Any? {
        val suspended = w40.COROUTINE_SUSPENDED
        // The result stays dy2.a unless the call returns the suspended marker or an unknown label
        // forces null.
        var value: Any? = dy2.a
        when (kind) {
            0 -> when (resumeLabel) {
                0 -> {
                    sw.g0(o)
                    val event = b12(stateValue)
                    resumeLabel = 1
                    if (collector.b(event, this) == suspended) value = suspended
                }
                1 -> sw.g0(o)
                else -> { Logger.error("call to 'resume' before 'invoke' with coroutine"); value = null }
            }
            1 -> when (resumeLabel) {
                0 -> {
                    sw.g0(o)
                    resumeLabel = 1
                    if (collector.b(stateValue, this) == suspended) value = suspended
                }
                1 -> sw.g0(o)
                else -> { Logger.error("call to 'resume' before 'invoke' with coroutine"); value = null }
            }
            else -> when (resumeLabel) {
                0 -> {
                    sw.g0(o)
                    resumeLabel = 1
                    if (collector.b(stateValue, this) == suspended) value = suspended
                }
                1 -> sw.g0(o)
                else -> { Logger.error("call to 'resume' before 'invoke' with coroutine"); value = null }
            }
        }
        return value
    }
}
