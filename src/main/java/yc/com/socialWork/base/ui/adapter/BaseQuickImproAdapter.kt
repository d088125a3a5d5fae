/*
 * Wires item and child click and long-click handling for a BaseQuickAdapter subclass. Item clicks
 * and child clicks go through the project's click extension, while long clicks use plain Android
 * listeners. When an event fires, each handler reads the holder's current adapter position and
 * drops the event if the holder is no longer bound. Otherwise it subtracts the header count and
 * hands the data index to the adapter's dispatch methods.
 */
package yc.com.socialWork.base.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.file.click
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class BaseQuickImproAdapter<T, K : BaseViewHolder>(layoutResId: Int, data: MutableList<T>?) :
    BaseQuickAdapter<T, K>(layoutResId, data) {

    /**
     * Each block attaches a handler only if the matching listener is already registered when this
     * runs for the holder.
     */
    override fun bindViewClickListener(viewHolder: K, viewType: Int) {
        val view = viewHolder.itemView

        getOnItemChildLongClickListener()?.apply {
            getChildLongClickViewIds().forEach { id ->
                viewHolder.itemView.findViewById<View>(id)?.let {
                    // Listed child IDs are forced long-clickable so they get long presses even if
                    // the layout left that off; IDs not found in this item are skipped.
                    if (!it.isLongClickable) {
                        it.isLongClickable = true
                    }
                    it.setOnLongClickListener(View.OnLongClickListener { childView ->
                        val adapterPosition = viewHolder.adapterPosition
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            // Returning false leaves the long press unconsumed when the holder has
                            // no position.
                            return@OnLongClickListener false
                        }
                        // Converts the adapter position to a data index: with one header, adapter
                        // position 3 maps to index 2.
                        val position = adapterPosition - headerLayoutCount
                        // Its Boolean result decides whether the long press is consumed.
                        setOnItemChildLongClick(childView, position)
                    })
                }
            }
        }
        getOnItemClickListener()?.apply {
            view.click {
                val adapterPosition = viewHolder.adapterPosition
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return@click
                }
                val position = adapterPosition - headerLayoutCount
                setOnItemClick(it, position)
            }
        }

        getOnItemChildClickListener()?.apply {
            getChildClickViewIds().forEach { id ->
                viewHolder.itemView.findViewById<View>(id)?.let {
                    if (!it.isClickable) {
                        it.isClickable = true
                    }
                    it.click {
                        val adapterPosition = viewHolder.adapterPosition
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return@click
                        }
                        val position = adapterPosition - headerLayoutCount
                        setOnItemChildClick(it, position)
                    }
                }
            }
        }

        getOnItemLongClickListener()?.apply {
            view.setOnLongClickListener(View.OnLongClickListener {
                val adapterPosition = viewHolder.adapterPosition
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return@OnLongClickListener false
                }
                val position = adapterPosition - headerLayoutCount
                setOnItemLongClick(it, position)
            })
        }
    }
}
