/*
 * Uploads temp files of known size through ProgressRequestBody into an in-memory buffer. It checks
 * that the bytes pass through unchanged, that the content length is the file size, and which
 * progress reports the listener receives.
 */
package com.raldevex.cmfri.survey

import com.raldevex.cmfri.survey.utils.ProgressRequestBody
import java.io.File
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class ProgressRequestBodyTest {

    @Test
    fun reportsEachNewPercentWithKilobytes() {
        fun upload(size: Int): List<Triple<Int, Long, Long>> {
            val file = File.createTempFile("upload", ".jpg").apply { deleteOnExit(); writeBytes(ByteArray(size) { it.toByte() }) }
            val reports = mutableListOf<Triple<Int, Long, Long>>()
            val body = ProgressRequestBody(file, object : ProgressRequestBody.UploadProgressListener {
                override fun onProgressUpdate(progress: Int, uploaded: Long, total: Long) {
                    reports += Triple(progress, uploaded, total)
                }
            })
            val sink = Buffer()
            body.writeTo(sink)
            assertEquals(size.toLong(), body.contentLength())
            assertArrayEquals(file.readBytes(), sink.readByteArray())
            return reports
        }
        // 20000 bytes: after 8192 bytes, 40.96% truncates to 40; after 16384 bytes, 81.92%
        // truncates to 81. Kilobytes also truncate: 8192/1024 is 8, 16384/1024 is 16, and
        // 20000/1024 is 19.
        assertEquals(listOf(Triple(40, 8L, 19L), Triple(81, 16L, 19L), Triple(100, 19L, 19L)), upload(20000))
        // 200 chunks of half a percent each: every percent once
        assertEquals((1..100).toList(), upload(200 * 8192).map { it.first })
    }
}
