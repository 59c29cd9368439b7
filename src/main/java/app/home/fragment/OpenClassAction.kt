/*
 * Function object that, when invoked, starts OpenClassActivity from the host activity of outer's
 * fragment.
 */
package app.home.fragment

import android.app.Activity
import cn.galnovia.app.activity.OpenClassActivity

class OpenClassAction(private val outer: ConfigUrlOpener) : () -> Unit {
    override fun invoke() {
        OpenClassActivity.start(outer.fragment.activity as Activity)
    }
}
