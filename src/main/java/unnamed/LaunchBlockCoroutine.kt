/*
 * Runs one suspending hand-off chosen by kind. s makes a fresh instance with the same receiver and
 * dispatcherHolder and stores the passed block in it. u then builds an action from that block and
 * passes it to the receiver, either through pv.o or through km2.L0. resumeLabel 0 means not
 * started; 1 means it is being resumed after that call.
 */
package unnamed

class LaunchBlockCoroutine(val receiver: zy1, val dispatcherHolder: nu2, p: p30, val kind: Int) : em2(2, p), lu0 {
    var resumeLabel = 0
    var block: Any? = null

    override fun h(o: Any?, o1: Any?): Any? = (s(o1 as p30, o) as LaunchBlockCoroutine).u(dy2.a)

    /**
     * Only kind 0 is kept as is; every other kind becomes 1 in the copy, which matches u, where
     * any non-zero kind takes the else branch.
     */
    override fun s(p: p30, o: Any?): p30 = when (kind) {
        0 -> LaunchBlockCoroutine(receiver, dispatcherHolder, p, 0).also { it.block = o }
        else -> LaunchBlockCoroutine(receiver, dispatcherHolder, p, 1).also { it.block = o }
    }

    override fun u(o: Any?): Any? {
        val suspended = w40.COROUTINE_SUSPENDED
        when (resumeLabel) {
            0 -> {
                sw.g0(o)
                val v = block as v40
                if (kind == 0) {
                    val action = rl(v, dispatcherHolder, null)
                    // The label is set before the call, so a later resume lands in branch 1 and
                    // returns dy2.a without building the action again.
                    resumeLabel = 1
                    if (pv.o(receiver, action, this) == suspended) return suspended
                } else {
                    val action = ul(v, dispatcherHolder, null)
                    resumeLabel = 1
                    if ((receiver as km2).L0(action, this) == suspended) return suspended
                }
            }
            1 -> sw.g0(o)
            else -> { Logger.error("call to 'resume' before 'invoke' with coroutine"); return null }
        }
        return dy2.a
    }
}
