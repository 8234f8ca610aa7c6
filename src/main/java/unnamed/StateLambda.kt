package unnamed

/** Opens a settings dialog by setting its flag (kinds 28 and 29: the day-change time and the stats-from date). */
open class StateLambda(val state: State, val kind: Int) : () -> Unit {
    override fun invoke() = (state as MutableState).setValue(true)
}

/** Opens the weight dialog (kind 3). */
class StateHandler(state: State, kind: Int) : StateLambda(state, kind)
