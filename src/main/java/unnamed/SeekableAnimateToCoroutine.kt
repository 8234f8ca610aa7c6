package unnamed

/** The coroutine of Compose animation's SeekableTransitionState.animateTo; [transitionState] is that state. */
class SeekableAnimateToCoroutine(val fromValue: Any?, val toValue: Any?, val transitionState: wa2, val animatable: mv2, val fraction: Float, p: p30) : em2(2, p), lu0 {
    var resumeLabel = 0
    var scope: Any? = null

    override fun h(o: Any?, o1: Any?): Any? = (s(o1 as p30, o) as SeekableAnimateToCoroutine).u(dy2.a)

    override fun s(p: p30, o: Any?): p30 =
        SeekableAnimateToCoroutine(fromValue, toValue, transitionState, animatable, fraction, p).also { it.scope = o }

    override fun u(o: Any?): Any? {
        val suspended = w40.COROUTINE_SUSPENDED
        when (resumeLabel) {
            0 -> {
                sw.g0(o)
                val scope = this.scope as v40
                // When fromValue equals toValue and the transition already shows that value, nothing
                // is animated and the body returns at once.
                if (fromValue != toValue) {
                    wa2.o(transitionState)
                } else {
                    transitionState.o = null
                    if (transitionState.c.value == fromValue) return dy2.a
                }
                // The animatable is set to fromValue with time 0 before the fraction is applied,
                // so the snap starts from that value.
                if (fromValue != toValue) {
                    animatable.p(fromValue)
                    animatable.n(0L)
                    transitionState.b.value = fromValue
                    animatable.j(fraction)
                }
                transitionState.x(fraction)
                if (transitionState.n.i()) {
                    z90.L(scope, null, null, ar(12, null, transitionState), 3)
                } else {
                    transitionState.m = Long.MIN_VALUE
                }
                resumeLabel = 1
                if (wa2.r(transitionState, this) == suspended) return suspended
            }
            1 -> sw.g0(o)
            else -> { Logger.error("call to 'resume' before 'invoke' with coroutine"); return null }
        }
        // This runs both when wa2.r returns directly and after a resume.
        transitionState.w()
        return dy2.a
    }
}
