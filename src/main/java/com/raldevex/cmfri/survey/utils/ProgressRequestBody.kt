package com.raldevex.cmfri.survey.utils

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

class ProgressRequestBody(
    private val file: File, // The file being uploaded
    private val listener: UploadProgressListener // Listener for progress updates
) : RequestBody() {


    // Defines what the type of file we are picking to upload
    override fun contentType(): MediaType? = "image/*".toMediaTypeOrNull()

    // Returns the total size of the file in bytes
    override fun contentLength(): Long = file.length()

    //Writes the file to the upload stream in chunks.
    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // A zero-byte file makes the percentage below divide by zero, so an empty file throws here
        // on its first read.
        val fileLength = file.length()
        // Each loop pass writes at most 8192 bytes, so a 20000-byte file reports after 8192, 16384
        // and 20000 bytes.
        val buffer = ByteArray(8192)  // 8KB buffer for reading file
        var uploaded = 0L  // Tracks the total uploaded bytes
        // Progress starts at zero, so a listener never hears 0 percent, only values that differ
        // from the last one sent.
        var lastProgress = 0  // Tracks the last reported progress to avoid duplicate updates

        FileInputStream(file).use { fis ->
            var read: Int
            // Copy until the stream reports end of file with -1; read can return fewer bytes than
            // the buffer holds.
            while (fis.read(buffer).also { read = it } != -1) {
                sink.write(buffer, 0, read)  // Write buffer to sink (upload output stream)
                uploaded += read

                // Calculate current progress percentage
                val progress = (100 * uploaded / fileLength).toInt()
                // Integer division floors, so 8192 of 20000 bytes reports 40, and chunks within
                // the same percent send nothing.
                if (progress != lastProgress) {  // update progress if it changes
                    lastProgress = progress //store the progress in a variable
                    //call the listener to update the progress
                    listener.onProgressUpdate(
                        progress,// The current progress
                        uploaded.toKB(),  // bytes to KB
                        fileLength.toKB() // bytes to KB
                    )
                }
            }
        }
    }

    /**
     * The uploaded and total values arrive converted by toKB, not in bytes.
     */
    interface UploadProgressListener {
        fun onProgressUpdate(progress: Int, uploaded: Long, total: Long)
    }
}
