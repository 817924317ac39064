// Stand-in for the survey server, which can't be reached from here: a small local HTTP server (JDK + Gson)
// serving register, color-vision-test (plates it draws), about and turbidity under the app's base path.
// It issues and checks bearer tokens, keeps users, and stores surveys (JSON + photo) in storageDir.
package surveyserver

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO
import kotlin.text.Charsets.ISO_8859_1
import kotlin.text.Charsets.UTF_8

class SurveyServer(port: Int = 0, private val storageDir: File, dataDir: File = File("stubs/server")) {

    private class Item(val word: String, val color: String)

    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val items = gson.fromJson(File(dataDir, "vision_test.json").readText(), Array<Item>::class.java).toList()
    private val about = File(dataDir, "about.txt").readText().trim()
    private val tokens = ConcurrentHashMap<String, String>()
    private val userMap = ConcurrentHashMap<String, Map<String, String>>()
    private val recordList = CopyOnWriteArrayList<Map<String, String>>()

    /** Registered users by userId, with the fields they were registered with. */
    val users: Map<String, Map<String, String>> get() = userMap
    /** Stored surveys: their text fields plus id, user_id and image (the photo's file name in storageDir). */
    val records: List<Map<String, String>> get() = recordList
    val baseUrl get() = "http://127.0.0.1:${server.address.port}$BASE"

    init {
        System.setProperty("java.awt.headless", "true")
        server.createContext("/") { ex ->
            try {
                runCatching { route(ex) }.onFailure { e -> runCatching { send(ex, 500, message("$e")) } }
            } finally {
                ex.close()
            }
        }
    }

    fun start() = apply { storageDir.mkdirs(); server.start() }

    fun stop() = server.stop(0)

    private fun route(ex: HttpExchange) {
        val path = ex.requestURI.path
        val route = "${ex.requestMethod} ${path.removePrefix(BASE)}"
        val plate = Regex("GET vision-test-images/(\\d+)\\.png").matchEntire(route)
            ?.let { items.getOrNull(it.groupValues[1].toInt() - 1) }
        when {
            !path.startsWith(BASE) -> send(ex, 404, message("Not Found"))
            route == "POST register" -> register(ex)
            route == "GET color-vision-test" -> send(ex, 200, ok("Vision test loaded", items.mapIndexed { i, item ->
                mapOf("word" to item.word, "image" to "${baseUrl}vision-test-images/${i + 1}.png")
            }))
            route == "GET about" -> send(ex, 200, ok("About loaded", about))
            route == "POST turbidity" -> turbidity(ex)
            plate != null -> send(ex, 200, plate(plate), "image/png")
            else -> send(ex, 404, message("Not Found"))
        }
    }

    private fun register(ex: HttpExchange) {
        val form = ex.requestBody.readBytes().toString(UTF_8).split("&").filter { it.isNotEmpty() }.associate { pair ->
            pair.split("=", limit = 2).map { URLDecoder.decode(it, UTF_8) }.let { it[0] to it.getOrElse(1) { "" } }
        }
        listOf("name", "userId", "phoneNo").firstOrNull { form[it].isNullOrBlank() }
            ?.let { return send(ex, 422, message("$it is required")) }
        val userId = form.getValue("userId")
        val known = userMap.put(userId, form) != null
        val token = UUID.randomUUID().toString()
        tokens[token] = userId
        send(ex, 200, ok(if (known) "User updated" else "User registered", form) + ("accessToken" to token))
    }

    private fun turbidity(ex: HttpExchange) {
        // The whole body is read first, so even a refused upload is taken in full and gets its answer.
        val parts = multipart(ex)
        val userId = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()?.let { tokens[it] }
            ?: return send(ex, 401, message("Unauthorized"))
        val image = parts["image_file"]?.takeIf { it.first != null && it.second.isNotEmpty() }
            ?: return send(ex, 422, message("image_file is required"))
        val fields = parts.filterValues { it.first == null }.mapValues { String(it.value.second, UTF_8) }
        REQUIRED.firstOrNull { fields[it].isNullOrBlank() }?.let { return send(ex, 422, message("$it is required")) }
        val id = UUID.randomUUID().toString()
        val record = fields + mapOf("id" to id, "user_id" to userId, "image" to "$id.jpg")
        File(storageDir, "$id.jpg").writeBytes(image.second)
        File(storageDir, "$id.json").writeText(gson.toJson(record))
        recordList += record
        send(ex, 200, ok("Survey saved successfully", mapOf("id" to id)))
    }

    /** Parts by name: (file name or null for a text part, content bytes). */
    private fun multipart(ex: HttpExchange): Map<String, Pair<String?, ByteArray>> {
        val boundary = ex.requestHeaders.getFirst("Content-Type").orEmpty().substringAfter("boundary=", "").trim('"')
        val body = String(ex.requestBody.readBytes(), ISO_8859_1) // one char per byte, so binary parts survive
        if (boundary.isEmpty()) return emptyMap()
        return body.split("--$boundary").drop(1).filter { !it.startsWith("--") }.associate { part ->
            val head = part.substringBefore("\r\n\r\n")
            val name = Regex(""";\s*name="([^"]*)"""").find(head)?.groupValues?.get(1).orEmpty()
            val fileName = Regex("""filename="([^"]*)"""").find(head)?.groupValues?.get(1)
            name to (fileName to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(ISO_8859_1))
        }
    }

    /** A light disc with the word drawn large and dark in its middle, as PNG. */
    private fun plate(item: Item): ByteArray {
        val image = BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
        g.color = Color.WHITE
        g.fillRect(0, 0, SIZE, SIZE)
        g.color = Color.decode(item.color)
        g.fillOval(10, 10, SIZE - 20, SIZE - 20)
        val font = Font(Font.SANS_SERIF, Font.BOLD, 200)
        g.font = font.deriveFont(minOf(200f, 200f * SIZE * 0.65f / g.getFontMetrics(font).stringWidth(item.word)))
        val metrics = g.fontMetrics
        g.color = Color(0x22, 0x22, 0x22)
        g.drawString(item.word, (SIZE - metrics.stringWidth(item.word)) / 2, (SIZE + metrics.ascent - metrics.descent) / 2)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun ok(message: String, data: Any) = mapOf("status" to true, "message" to message, "data" to data)

    private fun message(text: String) = mapOf("message" to text)

    private fun send(ex: HttpExchange, code: Int, body: Any, type: String = "application/json; charset=utf-8") {
        val bytes = body as? ByteArray ?: gson.toJson(body).toByteArray(UTF_8)
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    companion object {
        const val BASE = "/services/api/v1/"
        private const val SIZE = 400
        private val REQUIRED = listOf("boat_level", "sea_level", "secchi_depth", "latitude", "longitude", "color_code", "emp_id")
    }
}

/** Starts the server: args are an optional port (else a free one) and storage folder; serves until killed. */
fun main(args: Array<String>) {
    val storage = args.getOrNull(1)?.let(::File) ?: File(System.getProperty("java.io.tmpdir"), "survey-server")
    println(SurveyServer(args.getOrNull(0)?.toInt() ?: 0, storage).start().baseUrl)
}
