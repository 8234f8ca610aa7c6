/*
 * Gives the name SuspendEffect to a flow collector of any values.
 */
package unnamed

typealias SuspendEffect = kotlinx.coroutines.flow.FlowCollector<Any?>
