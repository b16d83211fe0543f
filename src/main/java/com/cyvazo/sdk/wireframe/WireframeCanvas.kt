/*
 * Records a simplified outline of everything drawn on an Android Canvas as a list of coloured
 * rectangles ("skeletons") instead of pixels. The canvas overrides the draw calls, reduces each
 * shape, bitmap or text run to a bounding box, and appends it to the public skeletons list through
 * addShape/addRectSkeleton or addTextSkeleton. Alongside, it keeps its own light transform (axis
 * scale, translation, mirror flags) and a single rectangular clip held in device units, and these
 * are saved and restored on a stack in step with save/restore. Rotation, skew and non-intersect
 * clip operations are not modelled, and several draw calls record nothing.
 */
package com.cyvazo.sdk.wireframe

import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.RenderNode
import android.graphics.fonts.Font
import android.graphics.text.MeasuredText
import android.os.Build
import com.cyvazo.sdk.common.utils.extensions.get
import com.cyvazo.sdk.common.utils.extensions.toRect
import com.cyvazo.sdk.wireframe.model.Wireframe
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * A Canvas that keeps no pixels. Each supported draw call maps its bounds through the current
 * scale, mirror and translation, intersects them with clipRect, and appends the result to
 * skeletons.
 */
internal class WireframeCanvas : Canvas() {

    companion object {
        /**
         * Covers every float coordinate, so intersecting with it leaves any finite rect unchanged;
         * it is the clip before any clip call.
         */
        val INFINITE_RECT = RectF(-Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE)
    }

    /**
     * One entry on the save stack: a copy of every transform field and of the clip at the time of
     * a save.
     */
    private class SaveState(
        val mirrorX: Boolean,
        val mirrorY: Boolean,
        val translateX: Float,
        val translateY: Float,
        val scaleX: Float,
        val scaleY: Float,
        val clipRect: RectF
    )

    /**
     * Index 0 holds the baseline state pushed in init and is never popped, so the list always has
     * at least one entry and getSaveCount starts at 1.
     */
    private val saveStates = ArrayList<SaveState>()
    /**
     * Reused by concat so that reading a Matrix does not allocate.
     */
    private val matrixValues = FloatArray(9)
    /**
     * Shared scratch rect written by clip, reject, path and skeleton code; each use reads it back
     * before the next call overwrites it.
     */
    private val scratchRect = RectF()
    /**
     * Reusable paint for the colour-fill calls; each caller resets both xfermode and blend mode so
     * that settings from an earlier fill do not carry over.
     */
    private val paint = Paint()

    private var mirrorX = false
    private var mirrorY = false
    private var translateX = 0f
    private var translateY = 0f
    private var scaleX = 1f
    private var scaleY = 1f

    /**
     * A copy rather than INFINITE_RECT itself, because intersectClip mutates clipRect in place.
     * Its coordinates already include scale and translation, but not mirroring.
     */
    private val clipRect = INFINITE_RECT.let { RectF(it) }
    /**
     * Output of the canvas: skeletons are only appended here, in draw order, and nothing in this
     * class clears the list.
     */
    val skeletons = ArrayList<Wireframe.Frame.Scene.Window.View.Skeleton>()

    init {
        // Baseline entry at index 0; restoreState refuses to restore to it, so more restores than
        // saves throw instead of emptying the stack.
        saveStates.add(SaveState(false, false, 0f, 0f, 1f, 1f, INFINITE_RECT))
    }

    /**
     * Pushes a snapshot of the current state, copying the clip so that later intersections don't
     * change it.
     */
    private fun saveState(): Int {
        saveStates.add(
            SaveState(
                mirrorX,
                mirrorY,
                translateX,
                translateY,
                scaleX,
                scaleY,
                RectF(clipRect)
            )
        )
        // The returned index equals the stack size before the push, as with Canvas.save: the first
        // save returns 1, and restoreToCount(1) undoes it.
        return saveStates.lastIndex
    }

    /**
     * Restores the snapshot pushed by the save that returned saveCount and drops it and every
     * later entry. For example, with saves returning 1 and 2, restoreToCount(1) reapplies entry 1
     * and leaves only the baseline.
     */
    private fun restoreState(saveCount: Int) {
        if (saveCount == 0) throw IllegalStateException("Underflow in restore - more restores than saves")
        // A count at or past the stack size matches no save, so the call does nothing.
        if (saveCount >= saveStates.lastIndex + 1) return

        val state = saveStates[saveCount]
        mirrorX = state.mirrorX
        mirrorY = state.mirrorY
        translateX = state.translateX
        translateY = state.translateY
        scaleX = state.scaleX
        scaleY = state.scaleY
        clipRect.set(state.clipRect)

        // Remove excess states
        var index = saveStates.size - 1
        // Pops from the top down to saveCount, so the removal index stays valid while the list
        // shrinks.
        while (index >= saveCount) {
            saveStates.removeAt(index--)
        }
    }

    private fun intersectClip(left: Float, top: Float, right: Float, bottom: Float): Boolean {
        // The clip is held with the current scale and translation already applied, so later
        // scale and translate calls don't move it.
        val ret = clipRect.intersect(
            left * scaleX + translateX,
            top * scaleY + translateY,
            right * scaleX + translateX,
            bottom * scaleY + translateY
        )
        // RectF.intersect leaves the rect untouched when there is no overlap, so the clip is
        // emptied here by hand; later draws then fail the clip test and add nothing.
        if (!ret) clipRect.set(0f, 0f, 0f, 0f)
        return ret
    }

    /**
     * True when the rect, scaled and moved by the translation, doesn't overlap the clip.
     */
    private fun isOutsideClip(left: Float, top: Float, right: Float, bottom: Float): Boolean {
        // For example, with scale 2 and translation 10, the rect (0,0,5,5) is tested as
        // (10,10,20,20). Mirroring is not applied here.
        scratchRect.set(left * scaleX, top * scaleY, right * scaleX, bottom * scaleY)
        scratchRect.offset(translateX, translateY)
        return !RectF.intersects(clipRect, scratchRect)
    }

    override fun clipPath(path: Path): Boolean {
        // The clip keeps only the path's bounding box, so a curved or diagonal path clips to the
        // whole rectangle around it.
        path.computeBounds(scratchRect, true)
        return intersectClip(scratchRect.left, scratchRect.top, scratchRect.right, scratchRect.bottom)
    }

    override fun clipPath(path: Path, op: Region.Op): Boolean {
        return when (op) {
            // Only intersection narrows the clip; any other op leaves it as it is and reports
            // true.
            Region.Op.INTERSECT -> {
                path.computeBounds(scratchRect, true)
                intersectClip(scratchRect.left, scratchRect.top, scratchRect.right, scratchRect.bottom)
            }
            else -> true
        }
    }

    /**
     * Clip-out calls leave the clip unchanged, because a single rectangle cannot hold a hole.
     */
    override fun clipOutPath(path: Path): Boolean = true

    override fun clipOutRect(left: Float, top: Float, right: Float, bottom: Float): Boolean = true

    override fun clipOutRect(left: Int, top: Int, right: Int, bottom: Int): Boolean = true

    override fun clipOutRect(rect: Rect): Boolean = true

    override fun clipOutRect(rect: RectF): Boolean = true

    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float): Boolean {
        return intersectClip(left, top, right, bottom)
    }

    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, op: Region.Op): Boolean {
        return when (op) {
            Region.Op.INTERSECT -> intersectClip(left, top, right, bottom)
            else -> true
        }
    }

    override fun clipRect(left: Int, top: Int, right: Int, bottom: Int): Boolean {
        return intersectClip(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
    }

    override fun clipRect(rect: Rect): Boolean {
        return intersectClip(
            rect.left.toFloat(),
            rect.top.toFloat(),
            rect.right.toFloat(),
            rect.bottom.toFloat()
        )
    }

    override fun clipRect(rect: Rect, op: Region.Op): Boolean {
        return when (op) {
            Region.Op.INTERSECT -> intersectClip(
                rect.left.toFloat(),
                rect.top.toFloat(),
                rect.right.toFloat(),
                rect.bottom.toFloat()
            )
            Region.Op.DIFFERENCE -> {
                true
            }
            else -> true
        }
    }

    override fun clipRect(rect: RectF): Boolean {
        return intersectClip(rect.left, rect.top, rect.right, rect.bottom)
    }

    override fun clipRect(rect: RectF, op: Region.Op): Boolean {
        return when (op) {
            Region.Op.INTERSECT -> intersectClip(rect.left, rect.top, rect.right, rect.bottom)
            Region.Op.DIFFERENCE -> {
                true
            }
            else -> true
        }
    }

    /**
     * Only the scale and translation entries of the matrix are read; rotation, skew and
     * perspective entries are left out.
     */
    override fun concat(matrix: Matrix?) {
        matrix ?: return

        matrix.getValues(matrixValues)

        // The matrix translation is in the current local units, so it is scaled before being
        // added, and before the scale itself changes. For example, with scaleX 2, a matrix with
        // translate 5 and scale 3 gives translateX += 10 and scaleX = 6.
        translateX += matrixValues[Matrix.MTRANS_X] * scaleX
        translateY += matrixValues[Matrix.MTRANS_Y] * scaleY

        // Unlike scale(), a negative matrix scale is multiplied in as it is and does not toggle
        // the mirror flags.
        scaleX *= matrixValues[Matrix.MSCALE_X]
        scaleY *= matrixValues[Matrix.MSCALE_Y]
    }

    /**
     * Fills the whole clip through fillColor with source-over blending; drawRGB does the same with
     * alpha fixed at 255.
     */
    override fun drawARGB(a: Int, r: Int, g: Int, b: Int) {
        fillColor(Color.argb(a, r, g, b), PorterDuff.Mode.SRC_OVER)
    }

    override fun drawArc(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        startAngle: Float,
        sweepAngle: Float,
        useCenter: Boolean,
        paint: Paint
    ) {
        addArc(left, top, right, bottom, startAngle, sweepAngle, useCenter, paint)
    }

    override fun drawArc(
        oval: RectF,
        startAngle: Float,
        sweepAngle: Float,
        useCenter: Boolean,
        paint: Paint
    ) {
        addArc(oval.left, oval.top, oval.right, oval.bottom, startAngle, sweepAngle, useCenter, paint)
    }

    /**
     * Bitmap skeletons pass false for opaqueCandidate, so they are never marked opaque whatever
     * their colour.
     */
    override fun drawBitmap(bitmap: Bitmap, left: Float, top: Float, paint: Paint?) {
        addRectSkeleton(
            left,
            top,
            left + bitmap.width,
            top + bitmap.height,
            bitmap.getAverageColor(0, 0, bitmap.width, bitmap.height, true, paint),
            paint?.translateToFlags()?.let { Wireframe.Frame.Scene.Window.View.Skeleton.Flags(it) },
            false
        )
    }

    /**
     * The recorded box is the bounding rect of the bitmap mapped by the matrix; with an identity
     * matrix it is simply (0,0,width,height).
     */
    override fun drawBitmap(bitmap: Bitmap, matrix: Matrix, paint: Paint?) {
        val width = bitmap.width.toFloat()
        val height = bitmap.height.toFloat()
        val left: Float
        val top: Float
        val right: Float
        val bottom: Float
        if (!matrix.isIdentity) {
            scratchRect.set(0f, 0f, width, height)
            matrix.mapRect(scratchRect)
            left = scratchRect.left
            top = scratchRect.top
            right = scratchRect.right
            bottom = scratchRect.bottom
        } else {
            left = 0f
            top = 0f
            right = width
            bottom = height
        }
        addRectSkeleton(
            left,
            top,
            right,
            bottom,
            bitmap.getAverageColor(0, 0, bitmap.width, bitmap.height, true, paint),
            paint?.translateToFlags()?.let { Wireframe.Frame.Scene.Window.View.Skeleton.Flags(it) },
            false
        )
    }

    override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: Rect, paint: Paint?) {
        val left = dst.left.toFloat()
        val top = dst.top.toFloat()
        val right = dst.right.toFloat()
        val bottom = dst.bottom.toFloat()
        // A null source means the whole bitmap, so the colour is taken over its full size.
        val source = src ?: Rect(0, 0, bitmap.width, bitmap.height)

        addRectSkeleton(
            left,
            top,
            right,
            bottom,
            bitmap.getAverageColor(source.left, source.top, source.right, source.bottom, true, paint),
            paint?.translateToFlags()?.let { Wireframe.Frame.Scene.Window.View.Skeleton.Flags(it) },
            false
        )
    }

    override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: RectF, paint: Paint?) {
        val left = dst.left
        val top = dst.top
        val right = dst.right
        val bottom = dst.bottom
        val source = src ?: Rect(0, 0, bitmap.width, bitmap.height)

        addRectSkeleton(
            left,
            top,
            right,
            bottom,
            bitmap.getAverageColor(source.left, source.top, source.right, source.bottom, true, paint),
            paint?.translateToFlags()?.let { Wireframe.Frame.Scene.Window.View.Skeleton.Flags(it) },
            false
        )
    }

    @Suppress("DEPRECATION")
    override fun drawBitmap(
        colors: IntArray,
        offset: Int,
        stride: Int,
        x: Float,
        y: Float,
        width: Int,
        height: Int,
        hasAlpha: Boolean,
        paint: Paint?
    ) {
        // Not captured in the wireframe
    }

    @Suppress("DEPRECATION")
    override fun drawBitmap(
        colors: IntArray,
        offset: Int,
        stride: Int,
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        hasAlpha: Boolean,
        paint: Paint?
    ) {
        // Not captured in the wireframe
    }

    override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
        // A zero or negative radius draws nothing on a real canvas, so nothing is recorded;
        // otherwise the skeleton is the circle's bounding square.
        if (radius <= 0f) return
        addShape(cx - radius, cy - radius, cx + radius, cy + radius, paint, false)
    }

    override fun drawColor(color: Int) {
        fillColor(color, PorterDuff.Mode.SRC_OVER)
    }

    /**
     * The mode is passed on to the paint's xfermode, and the fill covers the whole current clip.
     */
    override fun drawColor(color: Int, mode: PorterDuff.Mode) {
        fillColor(color, mode)
    }

    override fun drawColor(color: Long) {
        fillColor(Color.toArgb(color), PorterDuff.Mode.SRC_OVER)
    }

    override fun drawColor(color: Int, mode: BlendMode) {
        // Clears the xfermode that fillColor may have left, so only the given blend mode is set on
        // the shared paint.
        paint.xfermode = null
        paint.blendMode = mode
        paint.color = color
        addClipFill(paint)
    }

    override fun drawColor(color: Long, mode: BlendMode) {
        val argb = Color.toArgb(color)
        this.paint.xfermode = null
        this.paint.blendMode = mode
        this.paint.color = argb
        addClipFill(paint)
    }

    override fun drawDoubleRoundRect(
        outer: RectF,
        outerRx: Float,
        outerRy: Float,
        inner: RectF,
        innerRx: Float,
        innerRy: Float,
        paint: Paint
    ) {
        // Not captured in the wireframe
    }

    override fun drawDoubleRoundRect(
        outer: RectF,
        outerRadii: FloatArray,
        inner: RectF,
        innerRadii: FloatArray,
        paint: Paint
    ) {
        // Not captured in the wireframe
    }

    override fun drawGlyphs(
        glyphIds: IntArray,
        glyphOffset: Int,
        positions: FloatArray,
        positionOffset: Int,
        glyphCount: Int,
        font: Font,
        paint: Paint
    ) {
        // Not captured in the wireframe
    }

    override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
        // Adding half of stroke width, since the stroke is drawn to both sides
        val halfStrokeWidth = paint.strokeWidth / 2f
        // Only axis-aligned lines become rects, widened by half the stroke on each side. For
        // example, (10,0)→(10,50) with stroke 4 gives (8,0,12,50). A stroke of 0 yields a width of
        // 0, which addRectSkeleton drops as thinner than 3.
        val (left, top, right, bottom) =
            if (startX == stopX) // Vertical line
                listOf(startX - halfStrokeWidth, startY, stopX + halfStrokeWidth, stopY)
            else if (startY == stopY) // Horizontal line
                listOf(startX, startY - halfStrokeWidth, stopX, stopY + halfStrokeWidth)
            else
                return // Diagonal lines not supported

        addShape(left, top, right, bottom, paint, true)
    }

    override fun drawLines(pts: FloatArray, offset: Int, count: Int, paint: Paint) {
        // count is a number of floats, so each step of 4 reads one segment; diagonal segments are
        // skipped and do not end the loop.
        for (i in offset until offset + count step 4) {
            val startX = pts[i]
            val startY = pts[i + 1]
            val stopX = pts[i + 2]
            val stopY = pts[i + 3]
            // Adding half of stroke width, since the stroke is drawn to both sides
            val halfStrokeWidth = paint.strokeWidth / 2f
            val (left, top, right, bottom) =
                if (startX == stopX) // Vertical line
                    listOf(startX - halfStrokeWidth, startY, stopX + halfStrokeWidth, stopY)
                else if (startY == stopY) // Horizontal line
                    listOf(startX, startY - halfStrokeWidth, stopX, stopY + halfStrokeWidth)
                else
                    continue // Diagonal lines not supported

            addShape(left, top, right, bottom, paint, true)
        }
    }

    override fun drawLines(pts: FloatArray, paint: Paint) {
        drawLines(pts, 0, pts.size, paint)
    }

    override fun drawOval(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
        addShape(left, top, right, bottom, paint, false)
    }

    override fun drawOval(oval: RectF, paint: Paint) {
        addShape(oval.left, oval.top, oval.right, oval.bottom, paint, false)
    }

    /**
     * Paints the whole current clip with the given paint, as an opaque candidate.
     */
    override fun drawPaint(paint: Paint) {
        addClipFill(paint)
    }

    /**
     * Nine-patch draws are recorded as one rect over the destination, coloured from the patch's
     * bitmap.
     */
    override fun drawPatch(patch: NinePatch, dst: Rect, paint: Paint?) {
        addPatch(patch, dst.left.toFloat(), dst.top.toFloat(), dst.right.toFloat(), dst.bottom.toFloat(), paint)
    }

    override fun drawPatch(patch: NinePatch, dst: RectF, paint: Paint?) {
        addPatch(patch, dst.left, dst.top, dst.right, dst.bottom, paint)
    }

    override fun drawPath(path: Path, paint: Paint) {
        // Only the path's bounding box is recorded, and it is passed as non-opaque because the
        // shape need not fill that box.
        path.computeBounds(scratchRect, false)
        addShape(scratchRect.left, scratchRect.top, scratchRect.right, scratchRect.bottom, paint, false)
    }

    override fun drawPoint(x: Float, y: Float, paint: Paint) {
        // Not captured in the wireframe
    }

    override fun drawPoints(pts: FloatArray?, offset: Int, count: Int, paint: Paint) {
        // Not captured in the wireframe
    }

    override fun drawPoints(pts: FloatArray, paint: Paint) {
        // Not captured in the wireframe
    }

    override fun drawPosText(text: String, pos: FloatArray, paint: Paint) {
        // Not captured in the wireframe
    }

    override fun drawPosText(text: CharArray, index: Int, count: Int, pos: FloatArray, paint: Paint) {
        // Not captured in the wireframe
    }

    override fun drawRGB(r: Int, g: Int, b: Int) {
        fillColor(Color.argb(255, r, g, b), PorterDuff.Mode.SRC_OVER)
    }

    /**
     * Plain rects fill their bounds, so they are opaque candidates; a rect marked opaque needs the
     * paint colour at full alpha as well.
     */
    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
        addShape(left, top, right, bottom, paint, true)
    }

    override fun drawRect(r: Rect, paint: Paint) {
        addShape(r.left.toFloat(), r.top.toFloat(), r.right.toFloat(), r.bottom.toFloat(), paint, true)
    }

    override fun drawRect(rect: RectF, paint: Paint) {
        addShape(rect.left, rect.top, rect.right, rect.bottom, paint, true)
    }

    override fun drawRenderNode(renderNode: RenderNode) {
        // Not captured in the wireframe
    }

    override fun drawRoundRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        rx: Float,
        ry: Float,
        paint: Paint
    ) {
        // Rounded corners leave the corners of the bounds uncovered, so round rects and ovals are
        // not opaque candidates.
        addShape(left, top, right, bottom, paint, false)
    }

    override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) {
        addShape(rect.left, rect.top, rect.right, rect.bottom, paint, false)
    }

    override fun drawText(text: CharArray, index: Int, count: Int, x: Float, y: Float, paint: Paint) {
        // Find first index of non white-space character from the beginning of range
        val leftTrimIndex = text.firstNonWhitespaceIndex(index, count) ?: return
        // Count white-space characters at the end of the range
        val rightTrimIndex = text.trailingWhitespaceCount(index, count)
        // leftTrimCount is the number of leading whitespace characters. rightTrimCount is count
        // minus both trims, i.e. the length of the kept text, despite its name.
        val leftTrimCount = leftTrimIndex - index
        val rightTrimCount = count - leftTrimCount - rightTrimIndex

        // For example, "  ab " with index 0 and count 5 gives leftTrimIndex 2, one trailing space,
        // and rightTrimCount 2. The left padding measures chars 0–1, and the right padding
        // measures 1 char from index 4, the trailing space.
        addAlignedText(
            textWidth = paint.measureText(text, index, count),
            leftPadding = if (leftTrimIndex != index) paint.measureText(text, index, leftTrimCount) else 0f,
            rightPadding = if (rightTrimCount != count) paint.measureText(
                text,
                leftTrimIndex + rightTrimCount,
                count - rightTrimCount - leftTrimCount
            ) else 0f,
            x,
            y,
            paint
        )
    }

    override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
        addText(text, 0, text.length, x, y, paint)
    }

    override fun drawText(text: String, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
        addText(text, start, end, x, y, paint)
    }

    override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
        addText(text, start, end, x, y, paint)
    }

    override fun drawTextOnPath(
        text: CharArray,
        index: Int,
        count: Int,
        path: Path,
        hOffset: Float,
        vOffset: Float,
        paint: Paint
    ) {
        // Not captured in the wireframe
    }

    override fun drawTextOnPath(text: String, path: Path, hOffset: Float, vOffset: Float, paint: Paint) {
        // Not captured in the wireframe
    }

    /**
     * Trims and measures the run the same way as drawText(CharArray); the context range and the
     * direction are ignored.
     */
    override fun drawTextRun(
        text: CharArray,
        index: Int,
        count: Int,
        contextIndex: Int,
        contextCount: Int,
        x: Float,
        y: Float,
        isRtl: Boolean,
        paint: Paint
    ) {
        // Find first index of non white-space character from the beginning of range
        val leftTrimIndex = text.firstNonWhitespaceIndex(index, count) ?: return
        // Count white-space characters at the end of the range
        val rightTrimIndex = text.trailingWhitespaceCount(index, count)
        val leftTrimCount = leftTrimIndex - index
        val rightTrimCount = count - leftTrimCount - rightTrimIndex

        addAlignedText(
            paint.measureText(text, index, count),
            if (leftTrimIndex != index) paint.measureText(text, index, leftTrimCount) else 0f,
            if (rightTrimCount != count) paint.measureText(
                text,
                leftTrimIndex + rightTrimCount,
                count - rightTrimCount - leftTrimCount
            ) else 0f,
            x,
            y,
            paint
        )
    }

    override fun drawTextRun(
        text: CharSequence,
        start: Int,
        end: Int,
        contextStart: Int,
        contextEnd: Int,
        x: Float,
        y: Float,
        isRtl: Boolean,
        paint: Paint
    ) {
        // Context range and direction are ignored; the run goes through the same trimming as
        // drawText.
        addText(text, start, end, x, y, paint)
    }

    override fun drawTextRun(
        text: MeasuredText,
        start: Int,
        end: Int,
        contextStart: Int,
        contextEnd: Int,
        x: Float,
        y: Float,
        isRtl: Boolean,
        paint: Paint
    ) {
        // MeasuredText already knows its width, so the run is recorded without whitespace
        // trimming.
        addTextSkeleton(text.getWidth(start, end), x, y, paint)
    }

    override fun drawVertices(
        mode: VertexMode,
        vertexCount: Int,
        verts: FloatArray,
        vertOffset: Int,
        texs: FloatArray?,
        texOffset: Int,
        colors: IntArray?,
        colorOffset: Int,
        indices: ShortArray?,
        indexOffset: Int,
        indexCount: Int,
        paint: Paint
    ) {
        // Not captured in the wireframe
    }

    /**
     * Gives the clip back in local units, without mirroring. Kotlin's Float.toInt clamps, so the
     * initial infinite clip yields Int.MIN_VALUE to Int.MAX_VALUE.
     */
    override fun getClipBounds(bounds: Rect?): Boolean {
        if (bounds != null) {
            // Removes the translation and the scale to give local coordinates, truncated to ints.
            bounds.set(
                ((clipRect.left - translateX) / scaleX).toInt(),
                ((clipRect.top - translateY) / scaleY).toInt(),
                ((clipRect.right - translateX) / scaleX).toInt(),
                ((clipRect.bottom - translateY) / scaleY).toInt()
            )
        }
        // An emptied clip (after a failed intersection) reports false.
        return !clipRect.isEmpty
    }

    override fun getHeight(): Int {
        // Size comes from the clip in device units. For the infinite clip the float width
        // overflows to infinity, and toInt turns that into Int.MAX_VALUE.
        return clipRect.height().toInt()
    }

    /**
     * Counts the baseline entry too, so this is 1 before any save, and restore() passes size - 1,
     * the index of the newest save.
     */
    override fun getSaveCount(): Int {
        return saveStates.size
    }

    override fun getWidth(): Int {
        return clipRect.width().toInt()
    }

    override fun quickReject(path: Path): Boolean {
        path.computeBounds(scratchRect, true)
        return isOutsideClip(scratchRect.left, scratchRect.top, scratchRect.right, scratchRect.bottom)
    }

    /**
     * The edge type is ignored; every quickReject variant uses the same bounds test against the
     * clip.
     */
    override fun quickReject(left: Float, top: Float, right: Float, bottom: Float, type: EdgeType): Boolean {
        return isOutsideClip(left, top, right, bottom)
    }

    override fun quickReject(left: Float, top: Float, right: Float, bottom: Float): Boolean {
        return isOutsideClip(left, top, right, bottom)
    }

    override fun quickReject(rect: RectF): Boolean {
        return isOutsideClip(rect.left, rect.top, rect.right, rect.bottom)
    }

    override fun quickReject(rect: RectF, type: EdgeType): Boolean {
        return isOutsideClip(rect.left, rect.top, rect.right, rect.bottom)
    }

    override fun quickReject(path: Path, type: EdgeType): Boolean {
        path.computeBounds(scratchRect, true)
        return isOutsideClip(scratchRect.left, scratchRect.top, scratchRect.right, scratchRect.bottom)
    }

    override fun restore() {
        restoreState(saveCount - 1)
    }

    override fun restoreToCount(saveCount: Int) {
        // saveCount is the value returned by an earlier save, which is also the index of its stack
        // entry.
        restoreState(saveCount)
    }

    override fun save(): Int {
        return saveState()
    }

    override fun save(saveFlags: Int): Int {
        return saveState()
    }

    /**
     * Layer saves only push transform and clip. Their bounds, paint and alpha do not narrow the
     * clip or change how later draws are recorded.
     */
    override fun saveLayer(left: Float, top: Float, right: Float, bottom: Float, paint: Paint?, saveFlags: Int): Int {
        return saveState()
    }

    override fun saveLayer(left: Float, top: Float, right: Float, bottom: Float, paint: Paint?): Int {
        return saveState()
    }

    override fun saveLayer(bounds: RectF?, paint: Paint?): Int {
        return saveState()
    }

    override fun saveLayer(bounds: RectF?, paint: Paint?, saveFlags: Int): Int {
        return saveState()
    }

    override fun saveLayerAlpha(left: Float, top: Float, right: Float, bottom: Float, alpha: Int): Int {
        return saveState()
    }

    override fun saveLayerAlpha(left: Float, top: Float, right: Float, bottom: Float, alpha: Int, saveFlags: Int): Int {
        return saveState()
    }

    override fun saveLayerAlpha(bounds: RectF?, alpha: Int): Int {
        return saveState()
    }

    override fun saveLayerAlpha(bounds: RectF?, alpha: Int, saveFlags: Int): Int {
        return saveState()
    }

    /**
     * A negative factor toggles the mirror flag and only its magnitude is multiplied in, so
     * scale(-1,1) twice leaves mirrorX false again.
     */
    override fun scale(sx: Float, sy: Float) {
        if (sx < 0f) mirrorX = !mirrorX
        if (sy < 0f) mirrorY = !mirrorY

        scaleX *= abs(sx)
        scaleY *= abs(sy)
    }

    /**
     * No bitmap is kept; all output goes to skeletons.
     */
    override fun setBitmap(bitmap: Bitmap?) {
    }

    /**
     * dx is in local units, so it is scaled by the current scale; for example, after scale(2,2),
     * translate(5,0) moves translateX by 10.
     */
    override fun translate(dx: Float, dy: Float) {
        translateX += dx * scaleX
        translateY += dy * scaleY
    }

    //region Skeleton extraction logic

    private fun addShape(left: Float, top: Float, right: Float, bottom: Float, paint: Paint, opaqueCandidate: Boolean) {
        // Colour and flags come from the paint; a null result from translateToFlags means the
        // skeleton has no flags.
        addRectSkeleton(
            left,
            top,
            right,
            bottom,
            paint.translateColor(),
            paint.translateToFlags()?.let { Wireframe.Frame.Scene.Window.View.Skeleton.Flags(it) },
            opaqueCandidate
        )
    }

    /**
     * Fills the whole current clip. The clip is held scaled and translated, and addRectSkeleton
     * applies both again, so it is handed over in local units.
     */
    private fun addClipFill(paint: Paint) {
        // For example, a clip of (10,20,110,220) with translation (10,20) and scale 2 is handed
        // over as (0,0,50,100), which addRectSkeleton maps back to (10,20,110,220).
        addShape((clipRect.left - translateX) / scaleX, (clipRect.top - translateY) / scaleY, (clipRect.right - translateX) / scaleX, (clipRect.bottom - translateY) / scaleY, paint, true)
    }

    private fun fillColor(color: Int, mode: PorterDuff.Mode) {
        // PorterDuff fills clear any blend mode first so that only the xfermode is set. BlendMode
        // exists only from API 29, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            paint.blendMode = null
        }
        paint.xfermode = mode.translateXfermode()
        paint.color = color
        addClipFill(paint)
    }

    private fun addArc(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        startAngle: Float,
        sweepAngle: Float,
        useCenter: Boolean,
        paint: Paint
    ) {
        // A zero sweep draws nothing. A sweep of 360 or more skips the block below and records the
        // full oval's bounds.
        if (sweepAngle == 0f) return

        var finalLeft = left
        var finalTop = top
        var finalRight = right
        var finalBottom = bottom

        if (sweepAngle < 360f) {
            val width = right - left
            val height = bottom - top
            val radiusX = width / 2f
            val radiusY = height / 2f

            // Extracting angles
            val startAngleNormalized = startAngle % 360
            // The end comes from the raw start angle, while the start is reduced mod 360 with
            // Kotlin's sign-keeping %. Taking min and max orders the pair, so a negative sweep is
            // handled too.
            val endAngle = startAngle + min(sweepAngle, 360f)
            val sweepStartAngle = min(startAngleNormalized, endAngle)
            val sweepEndAngle = max(startAngleNormalized, endAngle)

            // Wraps an angle into the range [0, range)
            val angleNormalizer = { angle: Float, range: Float -> (angle % range + range) % range }

            // Axis directions crossed by the arc
            val quadrantTopRight = angleNormalizer(sweepStartAngle, 360f) >= angleNormalizer(sweepEndAngle, 360f)
            val quadrantBottomRight = (angleNormalizer(sweepStartAngle - 90f, 360f) >= angleNormalizer(
                sweepEndAngle - 90f,
                360f
            ))
            val quadrantBottomLeft = angleNormalizer(sweepStartAngle - 180f, 360f) >= angleNormalizer(
                sweepEndAngle - 180f,
                360f
            )
            val quadrantTopLeft = angleNormalizer(sweepStartAngle - 270f, 360f) >= angleNormalizer(
                sweepEndAngle - 270f,
                360f
            )

            val sweepEndAngleRadians = Math.PI.toFloat() * (sweepEndAngle) / 180f
            val startAngleRadians = Math.PI.toFloat() * sweepStartAngle / 180
            val startAngleRadiansCos = cos(startAngleRadians) * radiusX
            val startAngleRadiansSin = sin(startAngleRadians) * radiusY
            val sweepEndAngleRadiansCos = cos(sweepEndAngleRadians) * radiusX
            val sweepEndAngleRadiansSin = sin(sweepEndAngleRadians) * radiusY

            val centerX = left + radiusX
            val centerY = top + radiusY

            // Canvas angles run clockwise from 3 o'clock, so 0°, 90°, 180° and 270° are the oval's
            // right, bottom, left and top edges. Each flag is true when the normalised start is
            // not below the normalised end after shifting by that angle, which means the sweep
            // wraps past that edge; the edge then stays at the oval's bound. Otherwise, the edge
            // comes from the nearer of the two arc endpoints.
            if (!quadrantBottomLeft) {
                finalLeft = centerX + min(startAngleRadiansCos, sweepEndAngleRadiansCos)
            }

            if (!quadrantTopLeft) {
                finalTop = centerY + min(startAngleRadiansSin, sweepEndAngleRadiansSin)
            }

            if (!quadrantTopRight) {
                finalRight = centerX + max(startAngleRadiansCos, sweepEndAngleRadiansCos)
            }

            if (!quadrantBottomRight) {
                finalBottom = centerY + max(startAngleRadiansSin, sweepEndAngleRadiansSin)
            }

            if (useCenter) {
                // Include the center point in the bounds
                if (centerX < finalLeft) finalLeft = centerX
                if (centerY < finalTop) finalTop = centerY
                if (centerX > finalRight) finalRight = centerX
                if (centerY > finalBottom) finalBottom = centerY
            }
        }

        // For example, start 0 and sweep 90 on (0,0,100,100) keep only the bottom bound. Left and
        // top come from the endpoints as 50, and right is 100 from cos 0, giving (50,50,100,100),
        // the lower-right quarter.
        addShape(finalLeft, finalTop, finalRight, finalBottom, paint, false)
    }

    /**
     * Returns early when there is no trimmed start or end, so an empty or all-whitespace range
     * records nothing.
     */
    private fun addText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
        // Find first index of non white-space character from the beginning of range
        val leftTrimIndex = text.trimmedStartIndex(start, end) ?: return
        // Find the end of the trimmed text within the range
        val rightTrimIndex = text.trimmedEndIndex(start, end) ?: return

        // Measures the full range, then the widths before leftTrimIndex and after rightTrimIndex,
        // so that addAlignedText can shrink the box to the visible characters.
        addAlignedText(
            paint.measureText(text, start, end),
            if (leftTrimIndex != start) paint.measureText(text, start, leftTrimIndex) else 0f,
            if (rightTrimIndex != end) paint.measureText(text, rightTrimIndex, end) else 0f,
            x,
            y,
            paint
        )
    }

    private fun addAlignedText(textWidth: Float, leftPadding: Float, rightPadding: Float, x: Float, y: Float, paint: Paint) {
        var width = textWidth
        var newX = x
        // Removes the whitespace width and moves the anchor to match the alignment. For example,
        // with LEFT, x 100, width 80 and paddings 10 and 6, the box is 64 wide at x 110. With
        // CENTER, x moves by (10-6)/2 = 2; with RIGHT, it moves by -6.
        if (leftPadding != 0f || rightPadding != 0f) {
            width -= leftPadding + rightPadding
            when (paint.textAlign) {
                Paint.Align.LEFT,
                null -> newX += leftPadding
                Paint.Align.CENTER -> newX += (leftPadding - rightPadding) / 2f
                Paint.Align.RIGHT -> newX -= rightPadding
            }
        }

        addTextSkeleton(width, newX, y, paint)
    }

    private fun addTextSkeleton(textWidth: Float, x: Float, y: Float, paint: Paint) {
        val color = paint.translateColor()
        // Fully transparent text is skipped.
        val alpha = Color.alpha(color).takeIf { it > 0 } ?: return

        // Check height
        val top = (paint.ascent() + y) * scaleY + translateY
        val bottom = (paint.descent() + y) * scaleY + translateY
        // ascent() is negative and descent() positive, so the box spans the font's extent around
        // baseline y. Text wholly above or below the clip is dropped before the horizontal bounds
        // are worked out.
        if ((bottom < clipRect.top) || top > clipRect.bottom) return

        // Check width
        val scaledTextWidth = textWidth * scaleX
        // x is the anchor given by the alignment, so the box's left edge is the anchor minus none,
        // half or all of the scaled width. Mirroring is not applied to text.
        val left = when (paint.textAlign) {
            Paint.Align.LEFT,
            null -> translateX + x * scaleX
            Paint.Align.CENTER -> translateX + x * scaleX - scaledTextWidth / 2
            Paint.Align.RIGHT -> translateX + x * scaleX - scaledTextWidth
        }
        val right = scaledTextWidth + left
        scratchRect.set(left, top, right, bottom)
        // The stored rect is the part left inside the clip; text wholly outside it is dropped.
        if (!scratchRect.intersect(clipRect)) return

        // Text skeletons carry no flags and no opaque mark.
        skeletons += Wireframe.Frame.Scene.Window.View.Skeleton(
            type = Wireframe.Frame.Scene.Window.View.Skeleton.Type.TEXT,
            color = color,
            opacity = alpha / 255f,
            rect = scratchRect.toRect()
        )
    }

    private fun addPatch(patch: NinePatch, left: Float, top: Float, right: Float, bottom: Float, paint: Paint?) {
        // Bitmap can be extracted using reflection when not exposed
        // Flags from paint
        val bitmap = patch.bitmap ?: runCatching { patch.get<Bitmap>("mBitmap") }.getOrNull() ?: return
        // If no bitmap can be read, the patch is skipped. The colour is taken over the whole
        // bitmap with default bounds, not the destination.
        addRectSkeleton(
            left,
            top,
            right,
            bottom,
            bitmap.getAverageColor(includeAlpha = true, paint = paint),
            paint?.translateToFlags()?.let { Wireframe.Frame.Scene.Window.View.Skeleton.Flags(it) },
            false
        )
    }

    private fun addRectSkeleton(left: Float, top: Float, right: Float, bottom: Float, color: Int, flags: Wireframe.Frame.Scene.Window.View.Skeleton.Flags?, opaqueCandidate: Boolean) {
        // Transparent colours add nothing. Shapes narrower or shorter than 3 are dropped, and this
        // test uses local units, before scaling.
        val alpha = Color.alpha(color).takeIf { it > 0 } ?: return

        // Avoid including very thin shapes
        if (right - left < 3f || bottom - top < 3f) return

        // Apply scale
        var finalLeft = left * scaleX
        var finalTop = top * scaleY
        var finalRight = right * scaleX
        var finalBottom = bottom * scaleY

        // Mirroring reflects across the clip's width, measured after scaling and before
        // translating, and then reorders the edges. For example, with a width of 100, 10..30
        // becomes 90..70 and is swapped to 70..90.
        if (mirrorX) {
            val width = clipRect.width()
            finalLeft = width - finalLeft
            finalRight = width - finalRight

            if (finalLeft > finalRight) {
                // Swap
                val temp = finalLeft
                finalLeft = finalRight
                finalRight = temp
            }
        }

        if (mirrorY) {
            val height = clipRect.height()
            finalTop = height - finalTop
            finalBottom = height - finalBottom

            if (finalTop > finalBottom) {
                // Swap
                val temp = finalTop
                finalTop = finalBottom
                finalBottom = temp
            }
        }

        // Apply translate
        finalLeft += translateX
        finalTop += translateY
        finalRight += translateX
        finalBottom += translateY

        // Translation comes last because it is already in device units, like the clip.
        scratchRect.set(finalLeft, finalTop, finalRight, finalBottom)
        if(!scratchRect.intersect(clipRect)) return

        // The recorded rect is clipped and rounded by toRect. It is opaque only when the caller
        // marked it a candidate and the colour's alpha is exactly 255.
        skeletons += Wireframe.Frame.Scene.Window.View.Skeleton(
            type = Wireframe.Frame.Scene.Window.View.Skeleton.Type.GENERAL,
            color = color,
            opacity = alpha / 255f,
            rect = scratchRect.toRect(),
            flags = flags,
            isOpaque = opaqueCandidate && alpha == 255
        )
    }

    //endregion
}
