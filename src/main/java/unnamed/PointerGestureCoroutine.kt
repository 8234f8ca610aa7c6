/*
 * Holds two pointer routines, chosen by constructor. Kind 0 calls zf0.c with startTime and an s8
 * callback, then maps the outcome to a ye0 value. Kind 1 keeps reading events through hn2.b until
 * one has b at least 40 past the input's b. s copies the constructor inputs into a fresh instance
 * and stores the passed scope in pointerScope.
 */
package unnamed

class PointerGestureCoroutine : w42, lu0 {
    var resumeLabel = 0
    var pointerScope: Any? = null
    val kind: Int
    /**
     * For kind 0, this is the value passed to zf0.c. For kind 1, it is overwritten with the
     * deadline, so the deadline survives each suspension.
     */
    var startTime: Long = 0L
    val input: Any?

    constructor(startTime: Long, input: m32, p: p30) : super(p) {
        kind = 0
        this.startTime = startTime
        this.input = input
    }

    constructor(input: vy1, p: p30) : super(p) {
        kind = 1
        this.input = input
    }

    override fun h(o: Any?, o1: Any?): Any? = (s(o1 as p30, o) as PointerGestureCoroutine).u(dy2.a)

    override fun s(p: p30, o: Any?): p30 = when (kind) {
        0 -> PointerGestureCoroutine(startTime, input as m32, p).also { it.pointerScope = o }
        else -> PointerGestureCoroutine(input as vy1, p).also { it.pointerScope = o }
    }

    override fun u(o: Any?): Any? {
        val suspended = w40.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val m = input as m32
                val scope: jm2
                var result = o
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) { Logger.error("call to 'resume' before 'invoke' with coroutine"); return null }
                    scope = pointerScope as jm2
                    sw.g0(o)
                } else {
                    sw.g0(o)
                    scope = pointerScope as jm2
                    val timeout = startTime
                    val onEvent = s8(20, m)
                    pointerScope = scope
                    resumeLabel = 1
                    val event = zf0.c(scope, timeout, onEvent, this)
                    if (event == suspended) return suspended
                    result = event
                }
                // the packed value 0x7fc000007fc00000 marks an unspecified position
                if ((result as vy1?) != null && (m.d and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    return ye0.Drag
                }
                // Otherwise the outcome depends on fw.l0 of scope.i.v.a: if mv.m accepts it,
                // vy.a() runs and Up is returned; if not, Cancel is returned.
                val vy = fw.l0(scope.i.v.a) as vy1
                return if (mv.m(vy)) {
                    vy.a()
                    ye0.Up
                } else {
                    ye0.Cancel
                }
            }
            else -> {
                val deadline: Long
                val scope: jm2
                var event: vy1
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) { Logger.error("call to 'resume' before 'invoke' with coroutine"); return null }
                    deadline = startTime
                    scope = pointerScope as jm2
                    sw.g0(o)
                    event = o as vy1
                    // An event delivered on resume that is already at or past the deadline ends
                    // the routine; an earlier one falls into the loop again.
                    if (event.b >= deadline) return event
                } else {
                    sw.g0(o)
                    scope = pointerScope as jm2
                    val downTime = (input as vy1).b
                    scope.e()
                    // For example, a down event with b = 1000 gives deadline 1040: an event at
                    // 1020 is skipped, and one at 1040 is returned.
                    deadline = 40L + downTime
                }
                do {
                    // The fields are stored on each pass because every hn2.b call can suspend and
                    // re-enter u through label 1.
                    pointerScope = scope
                    startTime = deadline
                    resumeLabel = 1
                    val next = hn2.b(scope, this, 3)
                    if (next == suspended) return suspended
                    event = next as vy1
                } while (event.b < deadline)
                return event
            }
        }
    }
}
