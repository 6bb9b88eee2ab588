/*
 * Declares a multipart POST of one file part to upfile/ emitting a DownloadModel; get returns
 * ApiTool's cached proxy with 300-second timeouts.
 */
package com.g7233.android.box.network

import com.g7233.android.box.model.DownloadModel
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UploadService {

    /**
     * 上传文件
     */
    @Multipart
    @POST("upfile/")
    fun upfile(
        @Part image: MultipartBody.Part
    ): Observable<DownloadModel>

    companion object {
        fun get(): UploadService {
            return ApiTool.getInstance(UploadService::class.java, 300)
        }
    }
}
