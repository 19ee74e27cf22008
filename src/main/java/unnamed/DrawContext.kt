package unnamed

/** The draw context of a [NodeDrawScope]: Kotlin, as Java can't read the real one's size. */
class DrawContext(private val context: androidx.compose.ui.graphics.drawscope.DrawContext) {
    @JvmField
    val canvas = CanvasWrapper(context)

    /** The size packed as Compose packs it: width's float bits high, height's low. */
    fun getSize(): Long {
        val size = context.size
        return (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
