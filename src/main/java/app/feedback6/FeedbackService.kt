/*
 * Retrofit suspend calls: one posts feedback as form fields, the other asks for an upload address
 * for a file name.
 */
package app.feedback6

import app.upload.PicUploadResponse
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface FeedbackService {
    companion object {
        private const val ADD_FEEDBACK = "api/feedback/feedback/add_feedback"
    }
    @POST(ADD_FEEDBACK)
    @FormUrlEncoded
    suspend fun addFeedback(
        @FieldMap postData: Map<String, String>
    ): FeedbackResponse


    @POST("{tmp_file_path}")
    @FormUrlEncoded
    suspend fun getUploadUrl(
        @Path(value = "tmp_file_path", encoded = true) path: String = "sapi/media/mw/upload_tmp",
        @Field("filename") fileName: String,
    ): PicUploadResponse
}
