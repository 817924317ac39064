/*
 * Shared screen and upload helpers: Activity banners that log the message and then show a colored
 * Alerter, Fragment versions that go through the host activity, toasts, visibility and keyboard
 * helpers, permission checks, and conversions into OkHttp request parts.
 */
package com.raldevex.cmfri.survey.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.raldevex.cmfri.survey.R
import com.tapadoo.alerter.Alerter
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun logThis(m: Any?) {
    Log.d("logThis", "  $m")
}

/**
 * The four Activity banners differ only in background color; the message is converted with
 * toString, shown as the title, and stays for duration milliseconds.
 */
fun Activity.showAlert(message: Any, duration: Long = 3000) {
    logThis("[showAlert] $message")
    Alerter.create(this).setTitle(message.toString()).setDuration(duration)
        .setBackgroundColorRes(R.color.colorAccent).show()
}

fun Activity.showSuccess(message: Any, duration: Long = 3000) {
    logThis("[showSuccess] $message")
    Alerter.create(this).setTitle(message.toString()).setDuration(duration)
        .setBackgroundColorRes(R.color.success_bg).show()
}

fun Activity.showError(message: Any, duration: Long = 3000) {
    logThis("[showError] $message")
    Alerter.create(this).setTitle(message.toString()).setDuration(duration)
        .setBackgroundColorRes(R.color.error_bg).show()
}

fun Activity.showWarning(message: Any, duration: Long = 3000) {
    logThis("[showWarning] $message")
    Alerter.create(this).setTitle(message.toString()).setDuration(duration)
        .setBackgroundColorRes(R.color.warning_bg).show()
}

fun Fragment.showAlert(message: Any, duration: Long = 3000) {
    // requireActivity throws when the fragment is not attached to an activity; the exception is
    // logged and no banner appears.
    try {
        requireActivity().showAlert(message.toString(), duration)
    } catch (e: Exception) {
        logThis(e)
    }
}

fun Fragment.showSuccess(message: Any, duration: Long = 3000) {
    try {
        requireActivity().showSuccess(message.toString(), duration)
    } catch (e: Exception) {
        logThis(e)
    }
}

fun Fragment.showError(message: Any, duration: Long = 3000) {
    try {
        requireActivity().showError(message.toString(), duration)
    } catch (e: Exception) {
        logThis(e)
    }
}

fun Fragment.showWarning(message: Any, duration: Long = 3000) {
    try {
        requireActivity().showWarning(message.toString(), duration)
    } catch (e: Exception) {
        logThis(e)
    }
}

fun Context.shortToast(message: Any?) {
    logThis("[shortToast] $message")
    // A null message appears as the text null, because Kotlin's toString on a null receiver
    // returns that string.
    Toast.makeText(this, message.toString(), Toast.LENGTH_SHORT).show()
}

fun Fragment.shortToast(message: Any?) {
    // There is no try block here, so requireContext throws if the fragment is detached.
    requireContext().shortToast(message)
}

fun View?.show(show: Boolean) {
    // A null view is ignored; false uses GONE, so the view also gives up its layout space.
    this?.visibility = if (show) View.VISIBLE else View.GONE
}

fun View.hideSoftKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The token of this view's window tells the input method which window to close the keyboard
    // for; 0 passes no flags.
    imm.hideSoftInputFromWindow(windowToken, 0)
}


fun checkCameraPermission(ctx: Context) =
    ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

fun checkLocationPermission(ctx: Context) =
    ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED



fun String.toPart(): RequestBody = toRequestBody("text/plain".toMediaType())

fun File.toPart(progressListener: ProgressRequestBody.UploadProgressListener): MultipartBody.Part {
    val requestFile: RequestBody = ProgressRequestBody(this, progressListener)
    // The file is wrapped in ProgressRequestBody together with the listener, then sent under the
    // form field image_file, with the file's own name as the filename.
    return MultipartBody.Part.createFormData("image_file", name, requestFile)
}

/**
 * Only space characters become underscores, so my photo 1 becomes my_photo_1; null stays null.
 */
fun String?.removeWhiteSpace() = this?.replace(" ","_")
/**
 * Integer division truncates, so 1535 bytes gives 1 and anything under 1024 gives 0.
 */
fun Long.toKB() = this /1024
