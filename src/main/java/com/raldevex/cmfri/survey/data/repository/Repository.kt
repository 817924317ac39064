/*
 * Wraps ApiService for the rest of the app: three methods pass their arguments straight through,
 * while saveTurbidity turns a TurbidityBody into the per-field request parts that the multipart
 * endpoint expects. Hilt supplies the ApiService, so a Repository uses whatever client
 * configuration NetworkModule builds.
 */
package com.raldevex.cmfri.survey.data.repository

import com.raldevex.cmfri.survey.data.model.about.AboutResponse
import com.raldevex.cmfri.survey.data.model.register.UserResponse
import com.raldevex.cmfri.survey.data.model.turbidity.TurbidityBody
import com.raldevex.cmfri.survey.data.model.turbidity.TurbidityResponse
import com.raldevex.cmfri.survey.data.model.vision_test.VisionTestResponse
import com.raldevex.cmfri.survey.data.remote.ApiService
import com.raldevex.cmfri.survey.utils.ProgressRequestBody
import com.raldevex.cmfri.survey.utils.toPart
import javax.inject.Inject
import retrofit2.Response

class Repository @Inject constructor(private val apiService: ApiService) {

    /**
     * Forwards the arguments unchanged; the field names on the wire are set by ApiService, not by
     * these parameter names.
     */
    suspend fun register(
        name: String,
        userId: String,
        phoneNo: String,
        deviceType: String,
        pushToken: String,
        deviceName: String
    ): Response<UserResponse> {
        return apiService.register(name, userId, phoneNo, deviceType, pushToken, deviceName)
    }

    suspend fun getVisionTest(): Response<VisionTestResponse> = apiService.getVisionTest()
    suspend fun getAbout(): Response<AboutResponse> = apiService.getAbout()

    /**
     * Each TurbidityBody field is converted with toPart and passed by name, so the argument order
     * here need not match the interface; only the image conversion receives progressListener, the
     * text fields are converted without it.
     */
    suspend fun saveTurbidity(
        body: TurbidityBody,
        progressListener: ProgressRequestBody.UploadProgressListener
    ): Response<TurbidityResponse> {
        return apiService.saveTurbidity(
            boatLevel = body.boatLevel.toPart(),
            seaLevel = body.seaLevel.toPart(),
            secchiDepth = body.secchiDepth.toPart(),
            waterColor = body.waterColor.toPart(),
            temperature = body.temperature.toPart(),
            empId = body.empId.toPart(),
            latitude = body.latitude.toPart(),
            longitude = body.longitude.toPart(),
            isRaining = body.isRaining.toPart(),
            isWind = body.isWind.toPart(),
            isBottomVisible = body.isBottomVisible.toPart(),
            isTrainedPerson = body.isTrainedPerson.toPart(),
            comments = body.comments.toPart(),
            digitalFuColorCode = body.digitalFuColorCode.toPart(),
            image = body.image.toPart(progressListener)
        )
    }
}
