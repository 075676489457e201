package lifecycle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The coroutine scope of an activity: what is launched in it stops when the activity is destroyed. */
fun AppCompatActivity.activityScope(): CoroutineScope = lifecycleScope
