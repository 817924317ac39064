/*
 * Declares the Retrofit endpoints the survey app calls: a form-encoded registration, two reads
 * with no parameters, and a multipart turbidity upload. Every method is suspending and returns a
 * Retrofit Response, so HTTP error codes come back as a value for the caller to check with
 * isSuccessful instead of being thrown.
 */
package com.raldevex.cmfri.survey.data.remote

import com.raldevex.cmfri.survey.data.model.about.AboutResponse
import com.raldevex.cmfri.survey.data.model.register.UserResponse
import com.raldevex.cmfri.survey.data.model.turbidity.TurbidityResponse
import com.raldevex.cmfri.survey.data.model.vision_test.VisionTestResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiService {

    /**
     * The Kotlin parameter deviceType is sent under the field name device, so renaming the
     * parameter does not change the name on the wire.
     */
    @FormUrlEncoded
    @POST("register")
    suspend fun register(
        @Field("name") name: String,
        @Field("userId") userId: String,
        @Field("phoneNo") phoneNo: String,
        @Field("device") deviceType: String,
        @Field("pushToken") pushToken: String,
        @Field("device_name") deviceName: String,
    ): Response<UserResponse>

    @GET("color-vision-test")
    suspend fun getVisionTest(): Response<VisionTestResponse>

    @GET("about")
    suspend fun getAbout(): Response<AboutResponse>

    /**
     * Fourteen text parts are nullable, and Retrofit leaves out any part whose argument is null;
     * only the image part is required. The Kotlin name digitalFuColorCode is sent as color_code.
     */
    @Multipart
    @POST("turbidity")
    suspend fun saveTurbidity(
        @Part("boat_level") boatLevel: RequestBody?,
        @Part("sea_level") seaLevel: RequestBody?,
        @Part("secchi_depth") secchiDepth: RequestBody?,
        @Part("water_color") waterColor: RequestBody?,
        @Part("temperature") temperature: RequestBody?,
        @Part("emp_id") empId: RequestBody?,
        @Part("latitude") latitude: RequestBody?,
        @Part("longitude") longitude: RequestBody?,
        @Part("is_raining") isRaining: RequestBody?,
        @Part("is_wind") isWind: RequestBody?,
        @Part("is_bottom_visible") isBottomVisible: RequestBody?,
        @Part("is_trained_person") isTrainedPerson: RequestBody?,
        @Part("comments") comments: RequestBody?,
        @Part("color_code") digitalFuColorCode: RequestBody?,
        @Part image: MultipartBody.Part
    ): Response<TurbidityResponse>

}
