/*
 * Moves offsetState toward anchorState.d in a loop that runs while a shared j32 flag's d is true,
 * clearing it at the start of each pass. If target's c is false and the gap is at least threshold,
 * it shifts the offset by one threshold-sized step and then animates the rest of the way.
 * Otherwise it hands the whole gap to flingSpec.e and calls ui1.d, whose Boolean result decides
 * whether another pass runs. Before each suspension, scope, flag, duration and resumeLabel go into
 * fields, so a later call to u rebuilds its locals and re-enters the loop at the matching point.
 */
package unnamed

class MouseWheelScrollCoroutine(val anchorState: k32, val offsetState: n32, val targetState: n32, val threshold: Float, val flingSpec: ui1, val stepSize: Float, val decayHelper: ja2, p: p30) : em2(2, p), lu0 {
    var resumeLabel = 0
    /**
     * Holds the object passed through s, read in u as the ha2 scope. It is written back before
     * every suspension so each resume can restore it.
     */
    var velocityHolder: Any? = null
    /**
     * Set to the flag before labels 1 and 3, so the Boolean delivered on resume is written into
     * it. It is null before label 2, whose resumed value is not used.
     */
    var animatedOffset: j32? = null
    /**
     * The animation duration saved before label 2, so that after resuming the follow-up ui1.d call
     * still gets 50 minus that duration.
     */
    var retryDelay = 0
    var pending: j32? = null

    override fun h(o: Any?, o1: Any?): Any? = (s(o1 as p30, o) as MouseWheelScrollCoroutine).u(dy2.a)

    override fun s(p: p30, o: Any?): p30 =
        MouseWheelScrollCoroutine(anchorState, offsetState, targetState, threshold, flingSpec, stepSize, decayHelper, p).also { it.velocityHolder = o }

    override fun u(o: Any?): Any? {
        val label = resumeLabel
        val target = targetState
        val anchor = anchorState
        val offset = offsetState
        val suspended = w40.COROUTINE_SUSPENDED
        val scope: ha2
        val flag: j32
        // Resume dispatch: labels 1 and 3 store the delivered Boolean in the flag and fall into
        // the loop. Label 2 resumes after the animation and calls ui1.d only if nothing set the
        // flag meanwhile.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    if (label != 3) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val resultRef = animatedOffset
                    val loopRef = pending
                    scope = velocityHolder as ha2
                    sw.g0(o)
                    resultRef!!.d = o as Boolean
                    flag = loopRef!!
                } else {
                    val delayStep = retryDelay
                    flag = pending!!
                    scope = velocityHolder as ha2
                    sw.g0(o)
                    if (!flag.d) {
                        velocityHolder = scope
                        pending = flag
                        animatedOffset = flag
                        resumeLabel = 3
                        // With a saved duration of 30, ui1.d gets 50 - 30 = 20.
                        val settled = ui1.d(flingSpec, target, anchor, decayHelper, offset, 50L - delayStep, this)
                        if (settled == suspended) return suspended
                        flag.d = settled as Boolean
                    }
                }
            } else {
                val resultRef = animatedOffset
                flag = pending!!
                scope = velocityHolder as ha2
                sw.g0(o)
                resultRef!!.d = o as Boolean
            }
        } else {
            sw.g0(o)
            scope = velocityHolder as ha2
            // A fresh flag starts true so the first pass of the loop always runs.
            flag = j32()
            flag.d = true
        }
        while (true) {
            val keepGoing = flag.d
            val unit = dy2.a
            if (!keepGoing) return unit
            flag.d = false
            // The gap from the current animated value to the anchor; for example, anchor 100 and
            // offset 40 give 60.
            val distance = anchor.d - ((offset.d as lc).e.value as Number).toFloat()
            val settledTarget = (target.d as qi1).c
            val spec = flingSpec
            if (!settledTarget) {
                val abs = Math.abs(distance)
                val step = threshold
                // A gap exactly equal to threshold also takes the stepped path; only gaps strictly
                // below it go straight to ui1.d.
                if (!(abs < step)) {
                    // move by one threshold-sized step and animate towards the anchor
                    val delta = Math.signum(distance) * step
                    spec.e(scope, delta)
                    val current = offset.d as lc
                    val next = sf1.i(current, (current.e.value as Number).toFloat() + delta, 0.0f, 30)
                    offset.d = next
                    // The value derived from the remaining gap over stepSize is capped, so any
                    // duration above 100, say 180, is animated in 100.
                    var duration = sf1.y(Math.abs(anchor.d - (next.e.value as Number).toFloat()) / stepSize)
                    if (duration > 100) {
                        duration = 100
                    }
                    val animState = offset.d as lc
                    val targetValue = anchor.d
                    val onFrame = m3(flingSpec, target, anchor, decayHelper, flag, 3)
                    velocityHolder = scope
                    pending = flag
                    animatedOffset = null
                    retryDelay = duration
                    resumeLabel = 2
                    val startValue = k32()
                    startValue.d = (animState.e.value as Number).toFloat()
                    val animationSpec = q21.F(duration, 2, qi0.c)
                    val block = db(startValue, flingSpec, scope, onFrame, 5)
                    var animResult = r62.p(animState, targetValue, animationSpec, true, block, this)
                    // Any non-suspended result is collapsed to dy2.a. Only the suspended marker
                    // leaves the loop, through break and the final return.
                    if (animResult != suspended) animResult = unit
                    if (animResult == suspended) break
                    // Same as the label 2 resume path: ui1.d runs only if the onFrame callback
                    // left the flag false during the animation.
                    if (!flag.d) {
                        velocityHolder = scope
                        pending = flag
                        animatedOffset = flag
                        resumeLabel = 3
                        val settled = ui1.d(flingSpec, target, anchor, decayHelper, offset, 50L - duration, this)
                        if (settled == suspended) break
                        flag.d = settled as Boolean
                    }
                    continue
                }
            }
            // Reached when target's c is true or the gap is below threshold: the whole gap is
            // handed over at once, with the full 50L.
            spec.e(scope, distance)
            velocityHolder = scope
            pending = flag
            animatedOffset = flag
            resumeLabel = 1
            val settled = ui1.d(flingSpec, target, anchor, decayHelper, offset, 50L, this)
            if (settled == suspended) break
            flag.d = settled as Boolean
        }
        // Reached only through a break after a call returned the suspended marker.
        return suspended
    }
}
