// Stand-in for Alerter (com.tapadoo), a banner-notification library no registry here serves. Like the real
// one it shows a coloured banner over the top of the activity with a title, text and buttons, replaces a
// banner still showing, and hides it after the duration (no animation, swipe or icon here).
package com.tapadoo.alerter

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

class Alerter private constructor(private val activity: Activity) {
    private var title: CharSequence? = null
    private var text: CharSequence? = null
    private var duration = 3000L
    private var color = 0
    private val buttons = mutableListOf<Triple<CharSequence, Int, View.OnClickListener>>()

    fun setTitle(title: CharSequence) = apply { this.title = title }
    fun setText(text: CharSequence) = apply { this.text = text }
    fun setDuration(duration: Long) = apply { this.duration = duration }
    fun setBackgroundColorRes(@ColorRes color: Int) = apply { this.color = color }
    fun addButton(text: CharSequence, @StyleRes style: Int, onClick: View.OnClickListener) =
        apply { buttons += Triple(text, style, onClick) }

    fun show(): View {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)!!
        content.findViewWithTag<View>(TAG)?.let { content.removeView(it) }
        val pad = (16 * activity.resources.displayMetrics.density).toInt()
        val banner = LinearLayout(activity).apply {
            tag = TAG
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            // Without setBackgroundColorRes the colour id stays 0 and getColor fails, so this stub
            // needs a colour, while Alerter falls back to its default background.
            setBackgroundColor(ContextCompat.getColor(activity, color))
        }
        banner.addView(TextView(activity).apply {
            text = title
            setTextColor(Color.WHITE)
            setTypeface(typeface, Typeface.BOLD)
        })
        text?.let { banner.addView(TextView(activity).apply { text = it; setTextColor(Color.WHITE) }) }
        for ((label, style, onClick) in buttons) {
            banner.addView(Button(ContextThemeWrapper(activity, style), null, 0).apply {
                text = label
                setOnClickListener(onClick)
            })
        }
        content.addView(banner, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        banner.postDelayed({ content.removeView(banner) }, duration)
        return banner
    }

    companion object {
        private const val TAG = "com.tapadoo.alerter.banner"

        @JvmStatic
        fun create(activity: Activity) = Alerter(activity)
    }
}
