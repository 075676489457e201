/*
 * Carries out the network side of feedback. submitFeedback builds a parameter map and sends it
 * through FeedbackItemProvider on Dispatchers.Default. uploadPicture sends one image through
 * FeedbackUploader and wraps the returned file id. createAttachmentSlots supplies three empty
 * picture holders.
 */
package feedback.submit

import android.net.Uri
import android.text.TextUtils
import app.feedback.FeedbackUploader
import app.feedback4.FeedbackItemProvider
import app.feedback5.FeedbackPicEntity
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class FeedbackRepository {

    suspend fun submitFeedback(
        msg: String,
        contact: String?,
        fileNames: List<String?>,
    ): Boolean {
        return withContext(Dispatchers.Default) {
            var status = false
            val param = mutableMapOf<String, String>()
            param["feedback_type"] = "feedback"
            param["msg"] = msg
            // Adds whatsappid only for a non-null, non-empty contact.
            contact?.takeIf {
                !TextUtils.isEmpty(contact)
            }?.let {
                param["whatsappid"] = it
            }
            JSONObject().apply {
                // Keys are list positions, so skipped entries leave gaps. For ["a", null, "c"],
                // ext_content is {"0":"a","2":"c"}.
                fileNames.forEachIndexed { index, uri ->
                    if (!TextUtils.isEmpty(uri)) {
                        put(index.toString(), uri)
                    }
                }
            }.let {
                param["ext_content"] = it.toString()
            }
            val body = FeedbackItemProvider.fetchFeedbacks(param)
            // Success requires a response status of exactly 1. A null body or any other status
            // returns false and sends no log.
            if (body?.status == 1) {
                status = true
                FeedbackItemProvider.sendFeedbackLog(body?.data?.id)
            }
            status
        }
    }

    suspend fun uploadPicture(picUri: Uri):FeedbackPicEntity? {
        // A null or empty file id from the upload yields null instead of an entity.
        return FeedbackUploader.uploadImage(picUri).takeIf {
            !TextUtils.isEmpty(
                it
            )
        }?.let { fileId ->
            FeedbackPicEntity().apply {
                uri = picUri.toString()
                fileName = fileId
            }
        }
    }

    /**
     * Builds three slots, each a separate LiveData holding its own empty entity.
     */
    fun createAttachmentSlots(): List<MutableLiveData<FeedbackPicEntity>> {
        return listOf(
            MutableLiveData(FeedbackPicEntity()),
            MutableLiveData(FeedbackPicEntity()),
            MutableLiveData(FeedbackPicEntity())
        )
    }
}
