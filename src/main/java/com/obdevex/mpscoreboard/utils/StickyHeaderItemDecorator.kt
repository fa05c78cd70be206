/*
 * Draws a copy of the current section's header over the top of a RecyclerView. onDrawOver takes
 * the first visible child's adapter position, walks back to the nearest position the interface
 * marks as a header, and draws a view holder bound to it, cached while that position stays the
 * same. attachRecyclerView has to run before anything is pinned, and clearReferences undoes it.
 */
package com.obdevex.mpscoreboard.utils

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Pins the last header row scrolled past to the top of the list. Header rows are the positions
 * for which the StickyHeaderInterface answers true; the pinned copy is a view holder of the same
 * adapter bound to that position, so it looks exactly like the row.
 */
class StickyHeaderItemDecorator : RecyclerView.ItemDecoration() {

    /**
     * Asked for many positions on every frame, when walking back and when scanning visible
     * children, so answers should be cheap.
     */
    interface StickyHeaderInterface {
        fun isHeader(itemPosition: Int): Boolean
    }

    /**
     * Stored with an unchecked cast so createViewHolder and onBindViewHolder can be called for any
     * row of the adapter.
     */
    private var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    private var recyclerView: RecyclerView? = null
    private var stickyHeaderInterface: StickyHeaderInterface? = null
    /**
     * The pinned holder and the position it was bound for; a new holder is made only when the
     * position changes or forceRefreshHeader clears them.
     */
    private var headerHolder: RecyclerView.ViewHolder? = null
    private var headerPosition = RecyclerView.NO_POSITION

    @Suppress("UNCHECKED_CAST")
    fun attachRecyclerView(
        adapter: RecyclerView.Adapter<*>,
        recyclerView: RecyclerView,
        stickyHeaderInterface: StickyHeaderInterface
    ) {
        this.adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        this.recyclerView = recyclerView
        this.stickyHeaderInterface = stickyHeaderInterface
        // Registers itself as a decoration, so onDrawOver runs after the rows on each draw of the
        // list.
        recyclerView.addItemDecoration(this)
    }

    /**
     * Rebinds the pinned header on the next draw, for when its row's data changed.
     */
    fun forceRefreshHeader() {
        headerHolder = null
        headerPosition = RecyclerView.NO_POSITION
        recyclerView?.invalidate()
    }

    fun clearReferences() {
        // The decoration is removed before the references are dropped, so no later draw reaches
        // this instance.
        recyclerView?.removeItemDecoration(this)
        adapter = null
        recyclerView = null
        stickyHeaderInterface = null
        headerHolder = null
        headerPosition = RecyclerView.NO_POSITION
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Child 0 is the top laid-out row; with no children, or a row without an adapter position,
        // nothing is pinned.
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION) return
        val position = findHeaderPosition(topPosition)
        if (position == RecyclerView.NO_POSITION) return
        val header = getHeaderView(parent, position) ?: return

        // The next header pushes the pinned one up as it reaches it.
        var offset = 0
        // Looks for another visible header whose top lies strictly between 0 and the pinned
        // header's height. For a 60 px header and a next header at top 20, offset is -40, so the
        // copy is drawn 40 px higher and its bottom meets the incoming header.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val childPosition = parent.getChildAdapterPosition(child)
            if (childPosition != position && childPosition != RecyclerView.NO_POSITION &&
                stickyHeaderInterface?.isHeader(childPosition) == true &&
                child.top > 0 && child.top < header.height
            ) {
                offset = child.top - header.height
                break
            }
        }
        // restore undoes the translation, so later decorations draw unshifted.
        c.save()
        c.translate(0f, offset.toFloat())
        header.draw(c)
        c.restore()
    }

    /**
     * Walks back from the top position to the nearest header: with headers at 0 and 5 and row 7 on
     * top it returns 5; with no header at or above it returns NO_POSITION and nothing is drawn.
     */
    private fun findHeaderPosition(fromPosition: Int): Int {
        var position = fromPosition
        while (position >= 0) {
            if (stickyHeaderInterface?.isHeader(position) == true) return position
            position--
        }
        return RecyclerView.NO_POSITION
    }

    private fun getHeaderView(parent: RecyclerView, position: Int): View? {
        val adapter = adapter ?: return null
        // Guards against a cached position past the end after the adapter shrank.
        if (position >= adapter.itemCount) return null
        var holder = headerHolder
        if (holder == null || headerPosition != position) {
            holder = adapter.createViewHolder(parent, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            val view = holder.itemView
            // Exact parent width and unspecified height let the header take its natural height;
            // getChildMeasureSpec subtracts the list's padding and applies the row's layout
            // params, defaulting to match width and wrap height.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
            val lp = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, lp.width)
            val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, lp.height)
            view.measure(childWidth, childHeight)
            // Laid out at 0,0, so the copy is drawn from the list's top-left corner with the
            // canvas translation as its only offset.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            headerHolder = holder
            headerPosition = position
        }
        return holder.itemView
    }
}
