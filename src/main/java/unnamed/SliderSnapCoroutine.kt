package unnamed

class SliderSnapCoroutine(val fromValue: Any?, val toValue: Any?, val sliderState: wa2, val animatable: mv2, val velocity: Float, p: p30) : em2(2, p), lu0 {
    var resumeLabel = 0
    var scope: Any? = null

    override fun h(o: Any?, o1: Any?): Any? = (s(o1 as p30, o) as SliderSnapCoroutine).u(dy2.a)

    override fun s(p: p30, o: Any?): p30 =
        SliderSnapCoroutine(fromValue, toValue, sliderState, animatable, velocity, p).also { it.scope = o }

    override fun u(o: Any?): Any? {
        val suspended = w40.COROUTINE_SUSPENDED
        when (resumeLabel) {
            0 -> {
                sw.g0(o)
                val scope = this.scope as v40
                // When fromValue equals toValue and the slider already shows that value, nothing
                // is animated and the body returns at once.
                if (fromValue != toValue) {
                    wa2.o(sliderState)
                } else {
                    sliderState.o = null
                    if (sliderState.c.value == fromValue) return dy2.a
                }
                // The animatable is set to fromValue with time 0 before the velocity is applied,
                // so the snap starts from that value.
                if (fromValue != toValue) {
                    animatable.p(fromValue)
                    animatable.n(0L)
                    sliderState.b.value = fromValue
                    animatable.j(velocity)
                }
                sliderState.x(velocity)
                if (sliderState.n.i()) {
                    z90.L(scope, null, null, ar(12, null, sliderState), 3)
                } else {
                    sliderState.m = Long.MIN_VALUE
                }
                resumeLabel = 1
                if (wa2.r(sliderState, this) == suspended) return suspended
            }
            1 -> sw.g0(o)
            else -> { Logger.error("call to 'resume' before 'invoke' with coroutine"); return null }
        }
        // This runs both when wa2.r returns directly and after a resume.
        sliderState.w()
        return dy2.a
    }
}
