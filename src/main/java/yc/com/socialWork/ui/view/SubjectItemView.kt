package yc.com.socialWork.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 题库首页的功能入口项
 */
class SubjectItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
