/*
 * Runs one of three pager actions picked by kind. Kind 0 calls fu1.g with the index before
 * pagerState.k(), kind 1 with the index after it, and any other kind calls fu1.s with tk1.Default
 * and an ra block. Each branch sets resumeLabel to 1 before its call, so a resumed u skips
 * straight to returning dy2.a.
 */
package unnamed

class PageNavigationCoroutine(val pagerState: ab0, p: p30, val kind: Int) : em2(2, p), lu0 {
    var resumeLabel = 0

    override fun h(o: Any?, o1: Any?): Any? = (s(o1 as p30, o) as PageNavigationCoroutine).u(dy2.a)

    /**
     * Kinds above 2 all become 2 in the copy, which u handles through its else branch.
     */
    override fun s(p: p30, o: Any?): p30 = when (kind) {
        0 -> PageNavigationCoroutine(pagerState, p, 0)
        1 -> PageNavigationCoroutine(pagerState, p, 1)
        else -> PageNavigationCoroutine(pagerState, p, 2)
    }

    override fun u(o: Any?): Any? {
        val suspended = w40.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) { Logger.error("call to 'resume' before 'invoke' with coroutine"); return null }
                    sw.g0(o)
                } else {
                    sw.g0(o)
                    resumeLabel = 1
                    val defaultSpec = iu1.a
                    // On the first index, k() - 1 is -1, so no call is made and u returns at once.
                    // With k() = 3, fu1.g gets 2.
                    if (pagerState.k() - 1 >= 0 && fu1.g(pagerState, pagerState.k() - 1, this) == suspended) return suspended
                }
                return dy2.a
            }
            1 -> {
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) { Logger.error("call to 'resume' before 'invoke' with coroutine"); return null }
                    sw.g0(o)
                } else {
                    sw.g0(o)
                    resumeLabel = 1
                    val defaultSpec = iu1.a
                    // The upper bound is n(): with k() = 4 and n() = 5, 5 < 5 fails, so nothing
                    // happens on the last index.
                    if (pagerState.k() + 1 < pagerState.n() && fu1.g(pagerState, pagerState.k() + 1, this) == suspended) return suspended
                }
                return dy2.a
            }
            else -> {
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) { Logger.error("call to 'resume' before 'invoke' with coroutine"); return null }
                    sw.g0(o)
                } else {
                    sw.g0(o)
                    resumeLabel = 1
                    val block = ra(2, null, 2)
                    val o2 = fu1.s(pagerState, tk1.Default, block, this)
                    if (o2 == suspended) return suspended
                }
                return dy2.a
            }
        }
    }
}
