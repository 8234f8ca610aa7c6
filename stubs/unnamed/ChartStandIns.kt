// Stand-in for Jetpack Compose: what the chart composables (DrinkChartsKt) use - node setters, layouts, modifiers,
// semantics, and a canvas whose draw scope records each draw call as a "draw" node over a fixed size.
package unnamed

import kotlin.jvm.functions.Function1 as Fn1

interface Scope

open class ScopeUpdateScope {
    @JvmField var block: Any? = null
}

class ColorValue(@JvmField val value: Long)

class Vertical : VerticalAlignment()

class NodeReconciler

object ComposeUiNodeCompanion {
    @JvmField val constructor: Function0<Any?> = { null }
    @JvmField val setMeasurePolicy: NodeSetter = UiNodeSetters.setMeasurePolicy
    @JvmField val setCompositionLocalMap: NodeSetter = UiNodeSetters.setResolvedCompositionLocals
    @JvmField val setCompositeKeyHash: NodeSetter = UiNodeSetters.setCompositeKeyHash
    @JvmField val setModifier: NodeSetter = UiNodeSetters.setModifier
    @JvmField val reconciler = NodeReconciler()
}

object Updater {
    @JvmStatic fun set(setter: NodeSetter, composer: Composer, value: Any?) = NodeUpdater.set(setter, composer, value)
    @JvmStatic fun reconcile(composer: Composer, reconciler: NodeReconciler) {}
}

object UpdaterHelpers {
    @JvmStatic fun setKeyHashAndReconcile(hash: Int, composer: Composer, setter: NodeSetter, c: Composer, r: NodeReconciler) =
        NodeUpdater.set(setter, composer, hash)
}

object Layouts {
    @JvmField val top = Vertical()
    @JvmField val center = Alignment()
    @JvmField val start = HorizontalAlignment()
    @JvmField val centerVertically = VerticalAlignment()
}

object Box {
    @JvmStatic fun measurePolicyFor(alignment: Alignment, propagate: Boolean) = alignment
    /** An empty Box: a "box" node if its modifier draws on it (drawBehind); one only clipped and coloured is not shown. */
    @JvmStatic fun emptyBox(modifier: Modifier, composer: Composer, changed: Int) {
        val node = UiNode.emit(composer, "box", null)
        modifier.applyTo(node)
        if (node.children.isEmpty()) composer.currentNode().children.remove(node)
    }
}

class RowScope {
    companion object {
        @JvmField val INSTANCE = RowScope()
        @JvmStatic fun weight(scope: RowScope, modifier: Modifier, weight: Float): Modifier = modifier
    }
}

object ContentKt {
    @JvmStatic fun padding(m: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier = m
    @JvmStatic fun paddingSymmetric(m: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier = m
}

object ComposeHelpers {
    @JvmField val fillMaxWidth = SizeModifiers.fillMaxWidth
    @JvmStatic fun height(m: Modifier, height: Float): Modifier = m
    @JvmStatic fun size(m: Modifier, size: Float): Modifier = m
    @JvmStatic fun width(width: Float): Modifier = Modifier.INSTANCE
}

/** A modifier that runs a block on its node (drawBehind). */
class NodeBlockModifier(private val block: (UiNode) -> Unit) : ModifierElement() {
    override fun applyTo(node: UiNode) = block(node)
}

object DrawModifiers {
    @JvmStatic fun drawBehind(m: Modifier, block: Fn1<Any?, Any?>): Modifier = m.then(NodeBlockModifier { block.invoke(DrawScope(it)) })

    /** clip and background: shapes and colours are not kept. */
    @JvmStatic fun clip(m: Modifier, shape: Shape): Modifier = m

    @JvmStatic fun background(m: Modifier, color: Long, shape: Shape): Modifier = m
}

/** The canvas a drawer draws on: WIDTH x HEIGHT; each call adds a "draw" node: kind, coordinates, colour, text. */
class DrawScope(private val node: UiNode) {
    val width = 300f
    val height = 150f

    private fun record(kind: String, color: Long, vararg at: Float, text: String? = null) {
        val points = at.joinToString(",") { String.format(java.util.Locale.ROOT, "%.0f", it) }
        node.add(UiNode("draw", "$kind $points #%08X".format((color ushr 32).toInt()) + (text?.let { " $it" } ?: "")))
    }

    fun drawRect(color: Long, left: Float, top: Float, w: Float, h: Float) = record("rect", color, left, top, w, h)
    fun drawLine(color: Long, x1: Float, y1: Float, x2: Float, y2: Float) = record("line", color, x1, y1, x2, y2)
    fun drawArc(color: Long, startAngle: Float, sweepAngle: Float) = record("arc", color, startAngle, sweepAngle)
    fun drawText(text: String, x: Float, y: Float, argb: Int) = record("text", argb.toLong() shl 32, x, y, text = text)
}

object CanvasKt {
    @JvmField val labelArrangement = HorizontalArrangement()
    @JvmField val sparseLabelArrangement = HorizontalArrangement()
    @JvmField val rowArrangement = HorizontalArrangement()
    @JvmField val columnArrangement = VerticalArrangement()

    @JvmStatic fun canvas(modifier: Modifier, draw: Fn1<Any?, Any?>, composer: Composer, changed: Int) {
        val node = UiNode.emit(composer, "canvas", null)
        modifier.applyTo(node)
        draw.invoke(DrawScope(node))
    }
}

object CollectionErrors {
    @JvmStatic fun throwNoSuchElement(): Nothing = throw NoSuchElementException("Collection is empty.")
}
