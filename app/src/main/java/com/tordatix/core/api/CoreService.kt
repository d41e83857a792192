/*
 * Declares generic Retrofit HTTP calls. The caller supplies the path or full URL and the headers
 * on every call. The suspending methods return the raw Response, so the caller reads the status
 * and body itself. doPost and doBody put the path into the base URL with encoded = true, so
 * "v1/user/login" keeps its slashes. download instead returns a Call that the caller runs, with a
 * RANGE value such as "bytes=1024-" to resume a partial file.
 */
package com.tordatix.core.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.PartMap
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface CoreService {

    @Streaming
    @GET
    suspend fun doGet(
        @HeaderMap headers: HashMap<String, String?>, @Url url: String
    ): Response<ResponseBody>?

    @FormUrlEncoded
    @POST("{path}")
    suspend fun doPost(
        @Path(value = "path", encoded = true) path: String,
        @HeaderMap headers: HashMap<String, String?>,
        @FieldMap fields: HashMap<String, Any>
    ): Response<ResponseBody>?

    @POST("{path}")
    @Streaming
    suspend fun doBody(
        @Path(value = "path", encoded = true) path: String,
        @HeaderMap headers: HashMap<String, String?>,
        @Body body: RequestBody
    ): Response<ResponseBody>?

    @FormUrlEncoded
    @PUT
    suspend fun doPut(
        @Url url: String,
        @HeaderMap headers: HashMap<String, String?>,
        @FieldMap fields: HashMap<String, Any>
    ): Response<ResponseBody>?

    @DELETE
    suspend fun doDelete(
        @Url url: String, @HeaderMap headers: HashMap<String, String?>, @QueryMap query: Map<String, Any>
    ): Response<ResponseBody>?


    @Streaming
    @GET
    fun download(
        @Header("RANGE") start: String,
        @Url url: String
    ): Call<ResponseBody>


    @Multipart
    @POST
    suspend fun upload(
        @Url url: String,
        @HeaderMap headers: HashMap<String, String?>,
        @QueryMap query: Map<String, @JvmSuppressWildcards Any>,
        @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>,
    ): Response<ResponseBody>?
}
