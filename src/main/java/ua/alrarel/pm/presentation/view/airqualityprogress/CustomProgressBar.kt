package ua.alrarel.pm.presentation.view.airqualityprogress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.SeekBar

/**
 * A seek bar whose track is drawn as coloured segments, one per ProgressItem, each as wide as its
 * share of max.
 */
class CustomProgressBar(context: Context, attrs: AttributeSet?) : SeekBar(context, attrs) {

    private var progressItems: List<ProgressItem> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun initData(progressItems: List<ProgressItem>) {
        this.progressItems = progressItems
    }

    override fun onDraw(canvas: Canvas) {
        val trackWidth = (width - paddingLeft - paddingRight).toFloat()
        var left = paddingLeft.toFloat()
        progressItems.forEach { item ->
            val right = left + trackWidth * item.progressItemPercentage / max
            paint.color = context.getColor(item.color)
            canvas.drawRect(left, paddingTop.toFloat(), right, (height - paddingBottom).toFloat(), paint)
            left = right
        }
        super.onDraw(canvas)
    }
}
