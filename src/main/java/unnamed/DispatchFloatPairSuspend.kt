package unnamed

/**
 * Masking y keeps its sign bits out of x; for example, 1f and 2f pack to 0x3F80000040000000.
 */
suspend fun DispatchFloatPairSuspend(host: PointerHost, pointerX: Float, pointerY: Float) {
    val queue0 = host.pointerSink
    // x in the high 32 bits, y in the low 32 bits
    val packed: Long = (java.lang.Float.floatToRawIntBits(pointerX).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(pointerY).toLong() and 0xFFFFFFFFL)
    val view = PointerQueueDispatch.dispatch(queue0, packed)
}
