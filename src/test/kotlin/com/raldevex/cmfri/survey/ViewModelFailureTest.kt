/*
 * Builds the registration view model the way NetworkModule's providers build it, against a chosen
 * base URL. It checks the NetworkState.Failure posted for four cases: a server validation error, a
 * missing path, a closed port, and a reply of the wrong JSON shape.
 */
package com.raldevex.cmfri.survey

import com.raldevex.cmfri.survey.data.repository.Repository
import com.raldevex.cmfri.survey.di.NetworkModule
import com.raldevex.cmfri.survey.ui.viewmodel.OtpVerificationViewModel
import com.raldevex.cmfri.survey.utils.NetworkState
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Test

class ViewModelFailureTest : AppTestSupport() {

    /** The failure a view model built as the app builds it posts for one registration against [url]. */
    private fun failure(url: String, name: String = "Asha"): NetworkState.Failure {
        // Set before the client and Retrofit are built, so this URL is the one they are given.
        System.setProperty("survey.server.url", url)
        val client = NetworkModule.provideOkHttpClient(NetworkModule.provideOkHttpInterceptor())
        val retrofit = NetworkModule.provideRetrofit(client, NetworkModule.provideConverterFactory())
        val viewModel = OtpVerificationViewModel(Repository(NetworkModule.provideApiService(retrofit)))
        var state: NetworkState<*>? = null
        // observeForever needs no lifecycle owner; the wait ends as soon as any state is posted.
        viewModel.registerResponse.observeForever { state = it }
        viewModel.registerUser(name, "uid-1", "9876543210", "android", "", "test")
        waitFor("the response") { state != null }
        return state as NetworkState.Failure
    }

    @Test
    fun failuresMapToTheirMessages() {
        // An empty name is refused by the server with 422 and its message.
        assertEquals(NetworkState.Failure(422, "name is required", null), failure(server.baseUrl, name = ""))
        assertEquals(404 to "Not Found", failure(server.baseUrl + "missing/").let { it.errorCode to it.errorMessage })

        // Binds a free port and closes it at once, so connecting there is refused; the failure
        // then has a null code and the no-connection message.
        val closedPort = ServerSocket(0).use { it.localPort }
        val offline = failure("http://127.0.0.1:$closedPort/")
        assertEquals(null to "You are not connected to the internet. Make sure your network connection and try again.",
            offline.errorCode to offline.errorMessage)

        // A server answering 200 with a JSON array gives a body that cannot be converted to the
        // expected response.
        val wrongShape = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // The length 2 matches the two bytes of [].
            createContext("/") { ex -> ex.sendResponseHeaders(200, 2); ex.responseBody.use { it.write("[]".toByteArray()) } }
            start()
        }
        try {
            assertEquals("Conversion Error", failure("http://127.0.0.1:${wrongShape.address.port}/").errorMessage)
        } finally {
            wrongShape.stop(0)
        }
    }
}
