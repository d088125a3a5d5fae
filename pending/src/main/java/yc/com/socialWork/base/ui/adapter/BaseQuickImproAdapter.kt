package yc.com.socialWork.base.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.util.file.click
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import d.c.a.c.a.e_2

abstract class BaseQuickImproAdapter<T, K : BaseViewHolder>(layoutResId: Int, data: MutableList<T>?) :
    e_2<T, K>(layoutResId, data) {

    override fun E(viewHolder: K, position: Int) {
        val view = viewHolder.itemView

        f0()?.apply {
            R().forEach { id ->
                viewHolder.itemView.findViewById<View>(id)?.let {
                    if (!it.isLongClickable) {
                        it.isLongClickable = true
                    }
                    it.setOnLongClickListener(View.OnLongClickListener { view1 ->
                        val adapterPosition = viewHolder.adapterPosition
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return@OnLongClickListener false
                        }
                        val position = adapterPosition - Y()
                        B0(view1, position)
                    })
                }
            }
        }
        g0()?.apply {
            view.click {
                val adapterPosition = viewHolder.adapterPosition
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return@click
                }
                val position = adapterPosition - Y()
                C0(it, position)
            }
        }

        e0()?.apply {
            Q().forEach { id ->
                viewHolder.itemView.findViewById<View>(id)?.let {
                    if (!it.isClickable) {
                        it.isClickable = true
                    }
                    it.click {
                        val adapterPosition = viewHolder.adapterPosition
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return@click
                        }
                        val position = adapterPosition - Y()
                        z0(it, position)
                    }
                }
            }
        }

        h0()?.apply {
            view.setOnLongClickListener(View.OnLongClickListener {
                val adapterPosition = viewHolder.adapterPosition
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return@OnLongClickListener false
                }
                val position = adapterPosition - Y()
                E0(it, position)
            })
        }
    }
}
