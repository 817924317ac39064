/*
 * Shows colour strings as numbered swatches, with position 0 labelled 1, and keeps track of one
 * selected position. A tap stores that position, passes the colour string to the listener and
 * redraws every row, so the marker appears only on the tapped row.
 */
package com.raldevex.cmfri.survey.data.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldevex.cmfri.survey.databinding.ItemColorPaletteBinding

class ColorPaletteAdapter(val listener: ItemClickListener) :
    RecyclerView.Adapter<ColorPaletteAdapter.MyViewHolder>() {

    private var colorList: MutableList<String> = arrayListOf()
    /**
     * A value of -1 means nothing is selected. updateList does not reset it, so it can still point
     * at a row of the new list.
     */
    var selectedColor = -1
        private set

    inner class MyViewHolder(val binding: ItemColorPaletteBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemColorPaletteBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return MyViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val colorValue = colorList[position]

        // Color.parseColor throws IllegalArgumentException for any string it cannot parse.
        holder.binding.colorView.setBackgroundColor(Color.parseColor(colorValue))
        holder.binding.tvItemIndex.text = (position + 1).toString()

        holder.itemView.setOnClickListener {
            selectedColor = holder.adapterPosition
            listener.onColorClick(colorValue)

            notifyDataSetChanged()
        }

        // Visibility is set both ways on every bind because recycled views keep the state of the
        // row they last showed.
        if (selectedColor == position) {
            holder.binding.colorSelectionView.visibility = View.VISIBLE
        } else {
            holder.binding.colorSelectionView.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = colorList.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<String>) {
        colorList.clear()
        colorList.addAll(list)

        notifyDataSetChanged()
    }

    interface ItemClickListener {
        fun onColorClick(color: String)
    }
}
