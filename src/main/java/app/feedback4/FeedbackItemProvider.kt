/*
 * Builds the list of feedback channels offered to the user and sends feedback to the server.
 * getFeedbackItems parses the platform JSON and turns each open entry into a PlatformEntity. An
 * email entry becomes a mailto intent, and any other entry becomes a view intent limited to its
 * package. fetchFeedbacks posts the form through the lazily created FeedbackService, and
 * sendFeedbackLog uploads zipped logs under a feedback id.
 */
package app.feedback4

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import androidx.appcompat.content.res.AppCompatResources
import app.feedback.FeedbackUploader
import app.feedback.logs.LogManager
import app.feedback3.FeedbackPlatformFunction
import app.feedback5.PlatformEntity
import app.feedback6.FeedbackResponse
import app.feedback6.FeedbackService
import com.ixvonex.module.feedback_impl.init.FeedbackApp
import com.ixvonex.network_interface.INetworkManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.ixvonex.module.feedback.DrawableIds
import com.ixvonex.module.feedback.FeedbackStrings
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object FeedbackItemProvider {

    /**
     * The service is created on first use and reused for every later call.
     */
    private val apiLazy: Lazy<FeedbackService> = lazy { INetworkManager.getInstance().getApi(FeedbackService::class.java) }

    fun getApi(): FeedbackService = apiLazy.value

    fun createEmailItem(itemObject: JSONObject): PlatformEntity {
        // The !! throws if the icon resource cannot be loaded.
        val drawable: Drawable = AppCompatResources.getDrawable(FeedbackApp.app, DrawableIds.ic_email)!!
        val label = FeedbackApp.app.resources.getString(FeedbackStrings.feedback_email)
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            // The entry's link is used as the recipient, and FLAG_ACTIVITY_NEW_TASK lets the
            // intent be started from a non-activity context.
            putExtra(Intent.EXTRA_EMAIL, arrayOf(itemObject.optString("link")))
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return PlatformEntity(drawable, label, intent)
    }

    fun createAppItem(appInfo: ApplicationInfo, packageName: String, itemObject: JSONObject): PlatformEntity {
        val drawable = appInfo.loadIcon(FeedbackApp.app.packageManager)
        val label = appInfo.loadLabel(FeedbackApp.app.packageManager)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // Because of setPackage, the link opens only in that app.
            setPackage(packageName)
            data = Uri.parse(itemObject.optString("link"))
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return PlatformEntity(drawable, label, intent)
    }

    @Throws(JSONException::class)
    fun getFeedbackItems(): List<PlatformEntity> {
        val list = mutableListOf<PlatformEntity>()
        val platformFunction = FeedbackPlatformFunction()
        // Throws JSONException if the platform string is not a JSON array or an element is not an
        // object.
        val array = JSONArray(platformFunction.platforms)
        for (i in 0 until array.length()) {
            val itemObject = array.getJSONObject(i)
            // Entries that lack isOpen, or have it set to false, are left out.
            if (itemObject.optBoolean("isOpen", false)) {
                val packageName = itemObject.optString("package")
                if (packageName == "email") {
                    list.add(createEmailItem(itemObject))
                } else {
                    // Apps that are not installed are skipped
                    val appInfo = runCatching {
                        // getPackageInfo throws for an unknown package, and runCatching turns that
                        // into null.
                        FeedbackApp.app.packageManager.getPackageInfo(packageName, 0).applicationInfo
                    }.getOrNull()
                    if (appInfo != null) {
                        list.add(createAppItem(appInfo, packageName, itemObject))
                    }
                }
            }
        }
        return list
    }

    suspend fun fetchFeedbacks(params: Map<String, String>): FeedbackResponse? {
        // Any exception from the request gives null instead of throwing, so callers must treat
        // null as a failed send.
        return withContext(Dispatchers.Default) {
            runCatching {
                getApi().addFeedback(params)
            }.getOrNull()
        }
    }

    fun sendFeedbackLog(feedbackId: String?) {
        // A null or empty id returns at once, and no upload happens.
        if (TextUtils.isEmpty(feedbackId)) return

        // This runs outside any caller scope, so the method returns at once and the upload does
        // not depend on the caller's lifetime.
        GlobalScope.launch(Dispatchers.Default) {
            val logFilePath = LogManager.zipLogsSafely()
            if (TextUtils.isEmpty(logFilePath)) return@launch

            val file = File(logFilePath)
            if (file.exists()) {
                // The !! cannot throw here, because the early return above ruled out a null id.
                FeedbackUploader.uploadFeedbackFile(file, feedbackId!!)
            }
        }
    }
}
