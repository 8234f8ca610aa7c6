/*
 * Routes each value collected from a suspending stream to one of several handlers, chosen by an
 * integer variant. Variants 3 and 4 stop a flow early, either when a predicate fails or once a
 * match is stored. Variants 5 to 8 and the default branch keep state for UI interactions: hover
 * presence, combined interaction flags, shifted press positions, ripple and state-layer alpha, and
 * a press count. Variant 9 moves an animated point to each new target, either animating or
 * snapping. The two untyped fields are cast differently in each branch, so their runtime types
 * must match the chosen variant.
 */
package unnamed

import de.landelio.potillus.domain.model.AppSettings
import de.landelio.potillus.domain.model.ConsumptionEntry
import de.landelio.potillus.domain.model.DaySummary
import de.landelio.potillus.domain.model.ThemeMode

/**
 * A target or source of the wrong type fails with a ClassCastException at the first collected
 * value, not at construction.
 */
class ContinuationDispatcher(
    val variant: Int,
    val target: Any?,
    val source: Any?,
) : SuspendEffect {

    /**
     * Builds variant 3, storing the downstream effect as target and the predicate as source.
     */
    constructor(predicate: SuspendPredicate, downstream: SuspendEffect) : this(3, downstream, predicate)

    override suspend fun invokeSuspend(value: Any?) {
        when (variant) {
            3 -> {
                // Forwards values while the predicate holds, then aborts the flow
                var emitted = false
                // If the predicate fails, nothing is forwarded and the flag stays false, so the
                // abort below fires on the first failing value.
                if ((source as SuspendPredicate).test(value)) {
                    (target as SuspendEffect).invokeSuspend(value)
                    emitted = true
                }
                if (!emitted) {
                    // The exception carries this dispatcher.
                    throw FlowAbortedException(this)
                }
            }
            4 -> {
                // Stores the first matching value and aborts the flow
                if ((target as SuspendMatcher).matches(value)) {
                    (source as ObjectCell).value = value
                    // Throwing straight after the store stops the flow, so the cell keeps the
                    // first match and later values are never checked.
                    throw FlowAbortedException(this)
                }
            }
            5 -> {
                val interaction = value as UiInteraction
                val hovers = target as ArrayList<UiInteraction>
                if (interaction is HoverEnter) {
                    hovers.add(interaction)
                } else if (interaction is HoverExit) {
                    // The exit removes its own paired enter instance; an exit whose enter is
                    // absent leaves the list unchanged, and the value below is still rewritten.
                    hovers.remove(interaction.enter)
                }
                (source as ObservableValue).value = !hovers.isEmpty()
            }
            6 -> {
                val interaction = value as UiInteraction
                val tracker = source as InteractionTracker
                val active = target as InteractionList
                // Focus, hover and press starts are added, and their ends remove the paired start;
                // any other interaction changes nothing, but the flags are still recomputed.
                if (interaction !is FocusGained && interaction !is HoverEnter && interaction !is PressStart) {
                    if (interaction is FocusLost) {
                        active.remove(interaction.focus)
                    } else if (interaction is HoverExit) {
                        active.remove(interaction.enter)
                    } else if (interaction is PressRelease) {
                        active.remove(interaction.press)
                    } else if (interaction is PressCancel) {
                        active.remove(interaction.press)
                    }
                } else {
                    active.add(interaction)
                }
                val content = active.content
                val size = active.size
                // Flags are rebuilt from scratch on every event: hover sets 1, focus 2, press 4.
                // For example, a list holding a focus and a press gives 2 or 4 = 6.
                var flags = 0
                for (index in 0 until size) {
                    val item = content[index] as UiInteraction
                    if (item is FocusGained) {
                        flags = flags or 2
                    } else if (item is HoverEnter) {
                        flags = flags or 1
                    } else if (item is PressStart) {
                        flags = flags or 4
                    }
                }
                tracker.state.update(flags)
            }
            7 -> {
                val adjuster = source as PressOffsetAdjuster
                val presses = adjuster.presses
                val downstream = target as SuspendEffect
                var interaction = value as UiInteraction
                // Shifts press positions and maps releases/cancels onto the shifted press
                if (interaction is PressStart) {
                    // The map is keyed by the original start, so a later release or cancel that
                    // refers to it can be turned into one that refers to the shifted start.
                    val shifted = PressStart(interaction.position.offsetBy(adjuster.offset))
                    presses.put(interaction, shifted)
                    interaction = shifted
                } else if (interaction is PressCancel) {
                    // When no mapping exists, the original cancel is forwarded unchanged; removal
                    // also keeps the map from growing with finished presses.
                    val shifted = presses.remove(interaction.press)
                    if (shifted != null) {
                        interaction = PressCancel(shifted)
                    }
                } else if (interaction is PressRelease) {
                    val shifted = presses.remove(interaction.press)
                    if (shifted != null) {
                        interaction = PressRelease(shifted)
                    }
                }
                // Every interaction is forwarded, including those that are neither starts nor
                // ends.
                downstream.invokeSuspend(interaction)
            }
            8 -> {
                val interaction = value as UiInteraction
                val surface = target as RippleSurface
                if (interaction is PressEvent) {
                    // Presses that arrive before the surface has a size are queued in
                    // pendingPresses rather than drawn.
                    if (surface.hasSize) {
                        surface.addPress(interaction)
                    } else {
                        surface.pendingPresses.add(interaction)
                    }
                } else {
                    val scope = source as TaskScope
                    var layer = surface.stateLayer
                    var targetAlpha = 0.0f
                    // The state layer is created lazily on the first non-press interaction, and
                    // redraw runs before the layer is attached to the surface.
                    if (layer == null) {
                        val bounded = surface.bounded
                        val alpha = surface.alpha
                        layer = StateLayer()
                        layer.bounded = bounded
                        layer.alphaProvider = alpha
                        layer.animatedAlpha = animatedFloat(0.0f)
                        layer.interactions = ArrayList<UiInteraction>()
                        redraw(surface)
                        surface.stateLayer = layer
                    }
                    val interactions = layer.interactions as ArrayList<UiInteraction>
                    if (interaction is FocusGained) {
                        interactions.add(interaction)
                    } else if (interaction is FocusLost) {
                        interactions.remove(interaction.focus)
                    } else if (interaction is HoverEnter) {
                        interactions.add(interaction)
                    } else if (interaction is HoverExit) {
                        interactions.remove(interaction.enter)
                    } else if (interaction is DragStart) {
                        interactions.add(interaction)
                    } else if (interaction is DragStop) {
                        interactions.remove(interaction.start)
                    } else {
                        if (interaction !is DragCancel) {
                            // Unhandled interaction types return here, even when a layer was just
                            // created above.
                            return
                        }
                        interactions.remove(interaction.start)
                    }
                    // Animation is launched only when the chosen interaction differs from the
                    // stored one, so repeated events with the same result do nothing.
                    val current = pickActive(interactions) as UiInteraction?
                    if (layer.currentInteraction as UiInteraction? != current) {
                        if (current != null) {
                            (layer.alphaProvider as AlphaProvider).provide()
                            val focused = current is FocusGained
                            if (focused) {
                                // Target alpha is 0.08 for focus, 0.1 for hover and 0.16 for drag.
                                // A hover, for example, fades in to 0.1 using Tween(45, 0,
                                // standard), while focus uses the default spec.
                                targetAlpha = 0.08f
                            } else if (current is HoverEnter) {
                                targetAlpha = 0.1f
                            } else if (current is DragStart) {
                                targetAlpha = 0.16f
                            }
                            var spec = AnimationSpecs.defaultSpec
                            if (!focused) {
                                if (current is HoverEnter) {
                                    spec = Tween(45, 0, Easings.standard)
                                } else if (current is DragStart) {
                                    spec = Tween(45, 0, Easings.standard)
                                }
                            }
                            scope.launchTask(block = FadeInTask(layer, targetAlpha, spec, null))
                        } else {
                            val previous = layer.currentInteraction as UiInteraction?
                            var spec = AnimationSpecs.defaultSpec
                            // The condition only holds when the previous interaction was a drag
                            // start, so only a drag ending uses the 150 tween, and any other
                            // ending uses the default spec.
                            if (previous !is FocusGained && previous !is HoverEnter && previous is DragStart) {
                                spec = Tween(150, 0, Easings.standard)
                            }
                            scope.launchTask(block = StateLayerTask(layer, spec, null, 9))
                        }
                        // The chosen interaction is saved after launching, so the next comparison
                        // is against it.
                        layer.currentInteraction = current
                    }
                }
            }
            9 -> {
                // The point comes packed in a Long, and its low 32 bits are read back as a Float
                // in the comparison below.
                val targetPoint = (value as Point).packed
                val animated = target as AnimatedPoint
                // Animates only when both points are specified and the vertical position changed
                if (((animated.current() as Point).packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (targetPoint and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((animated.current() as Point).packed and 0xffffffffL).toInt()) !=
                    Float.fromBits((targetPoint and 0xffffffffL).toInt())
                ) {
                    (source as TaskScope).launchTask(block = AnimateToTask(animated, targetPoint, null))
                } else {
                    // Snaps when either point fails the masked check or when the low-half floats
                    // are equal, so a change in only the upper half never animates.
                    animated.snapTo(Point(targetPoint))
                }
            }
            else -> {
                // Covers every variant other than 3 to 9. Starts increment the shared counter,
                // while releases and cancels decrement it.
                val interaction = value as UiInteraction
                val pressCount = target as IntCell
                if (interaction is PressStart) {
                    pressCount.value++
                } else if (interaction is PressRelease) {
                    pressCount.value--
                } else if (interaction is PressCancel) {
                    pressCount.value--
                }
                val pressed = pressCount.value > 0
                val indicator = source as PressIndicator
                // The indicator refreshes only on a change. Two starts followed by one release
                // leave a count of 1, which is still pressed, so no refresh happens.
                if (indicator.pressed != pressed) {
                    indicator.pressed = pressed
                    refresh(indicator)
                }
            }
        }
    }
}
