/*
 * Horizontal row built in code from two TextViews, filled once from the milName and milSubName XML
 * attributes; afterwards only the right-hand text can change, through subName.
 */
package yc.com.socialWork.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import yc.com.socialWork.R

/**
 * 我的页面/设置页的一行：左边名称，右边副标题
 */
class MineItemLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val nameView = TextView(context)
    private val subNameView = TextView(context)

    var subName: String?
        get() = subNameView.text?.toString()
        set(value) {
            // Setting null shows empty text.
            subNameView.text = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 16dp in pixels; on a density-2.0 screen this gives 32 px of padding on each side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        // Zero width with weight 1 lets the name take all space left after the subtitle's natural
        // width, pushing the subtitle to the right edge.
        addView(nameView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(subNameView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Missing attributes come back as null, which leaves the text empty.
        val a = context.obtainStyledAttributes(attrs, R.styleable.MineItemLayout)
        nameView.text = a.getString(R.styleable.MineItemLayout_milName)
        subNameView.text = a.getString(R.styleable.MineItemLayout_milSubName)
        // The typed array must be recycled after the attributes are read.
        a.recycle()
    }
}
