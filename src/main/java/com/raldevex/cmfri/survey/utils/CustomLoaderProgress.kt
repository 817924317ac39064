/*
 * Switches between a spinner-with-label state and an upload state with a linear bar and a size
 * line, and hideAll resets it. showLoaderWithText never hides the bar or the size line. So after
 * an upload, hideAll must run before the view is reused as a plain spinner.
 */
package com.raldevex.cmfri.survey.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.raldevex.cmfri.survey.R
import com.raldevex.cmfri.survey.databinding.LayoutLoaderProgressBinding

/**
 * Loading overlay: a spinner with a text, or an upload's progress bar with "x KB of y KB".
 */
class CustomLoaderProgress(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * attachToRoot true makes the inflated layout this FrameLayout's child, so the binding's views
     * are its only content.
     */
    private val binding = LayoutLoaderProgressBinding.inflate(LayoutInflater.from(context), this, true)

    fun show() = showLoaderWithText(context.getString(R.string.loading))

    fun showLoaderWithText(loaderMessage: String) {
        binding.circularProgress.show(true)
        binding.tvLoading.text = loaderMessage
        visibility = VISIBLE
    }

    /**
     * The values are printed as given, so callers pass kilobytes. For example, 25, 512 and 2048
     * give "Uploading 25%" and "512 KB of 2048 KB".
     */
    fun showUploadProgress(progress: Int, uploaded: Long, total: Long) {
        // Reuses the spinner path for the label and visibility, then turns the spinner back off.
        showLoaderWithText("Uploading $progress%")
        binding.circularProgress.show(false)
        binding.linearProgress.show(true)
        binding.linearProgress.progress = progress
        binding.tvUploadProgress.show(true)
        binding.tvUploadProgress.text = "$uploaded KB of $total KB"
    }

    fun hideAll() {
        visibility = GONE
        // Resetting progress and text here means the next upload starts from an empty bar rather
        // than the last value.
        binding.linearProgress.show(false)
        binding.linearProgress.progress = 0
        binding.tvUploadProgress.show(false)
        binding.tvUploadProgress.text = ""
    }
}
