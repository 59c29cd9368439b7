/*
 * Callback over a config list that opens MediaPlayerActivity with the first entry's keyValue as
 * the EXTRA_MEDIA_URL extra. Does nothing when the list is empty or that value is null.
 */
package app.home.fragment

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import cn.galnovia.app.activity.MediaPlayerActivity
import cn.galnovia.network.room.ConfigInfo

class OpenMediaAction(val fragment: Fragment) : (List<ConfigInfo>) -> Unit {
    override fun invoke(t: List<ConfigInfo>) {
        (t.firstOrNull() as ConfigInfo?)?.keyValue?.let {
            val activity = fragment.activity as Activity
            activity.startActivity(
                Intent(
                    activity,
                    MediaPlayerActivity::class.java
                ).putExtra(
                    "EXTRA_MEDIA_URL",
                    it
                )
            )
        }
    }
}
