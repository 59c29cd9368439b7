/*
 * Gives subclasses a fragment base that is registered with the default EventBus from onCreate to
 * onDestroy. Subclasses can override the three main-thread hooks for login, logout and
 * scheduled-lesson refresh events, which do nothing here. onDestroyView calls the overridable
 * clearViews so subclasses can drop view state. openInvitePage sends a user with no stored session
 * id to the login screen. Otherwise it reads the invite config entry and opens its value in a web
 * view, with the session id appended as a token query parameter.
 */
package app.home.fragment

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.cache.LoginCache
import app.common.event.LoginEvent
import app.common.event.LogoutEvent
import app.common.event.RefreshScheduledLessonsEvent
import app.util.UrlUtils
import cn.galnovia.app.GalnoViaApplication
import cn.galnovia.app.activity.LoginActivity
import cn.galnovia.app.activity.WebViewActivity
import cn.galnovia.network.room.ConfigInfo
import cn.galnovia.network.room.ConfigRepository
import io.reactivex.rxkotlin.subscribeBy
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap

open class BaseFragment : Fragment() {

    val configRepository: ConfigRepository = ConfigRepository(GalnoViaApplication.getInstance())

    protected fun openInvitePage() {
        val token = LoginCache.Companion.getInstance(GalnoViaApplication.getInstance()).sessionId
        if (token.isNullOrEmpty()) {
            LoginActivity.start(activity as Activity, false)
        } else {
            // Only the first config entry is used: an empty list or a null keyValue opens nothing.
            // Errors are only printed, and completion does nothing.
            configRepository.getConfigInfoByKeyNo(
                GalnoViaApplication.getInstance(),
                ConfigRepository.KeyNo.KEY_INVITE
            ).subscribeBy(
                onNext = { list: List<ConfigInfo> ->
                    (list.firstOrNull() as ConfigInfo?)?.keyValue?.let {
                        val params: HashMap<String, String> = HashMap()
                        params["token"] = token
                        val url = UrlUtils.appendQueryParams(it, params)
                        WebViewActivity.start(activity as Activity, url, "推荐有奖")
                    }
                },
                onError = PrintErrorAction,
                onComplete = EmptyAction
            )
        }
    }

    open fun clearViews() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts until onDestroy, which is after onDestroyView, so events can still
        // arrive while the view is gone and view lookups return null.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onLoginEvent(loginEvent: LoginEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onLogoutEvent(logoutEvent: LogoutEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onRefreshScheduledLessonsEvent(invalidLogin: RefreshScheduledLessonsEvent) {
    }

    companion object {
        val TAG: String = BaseFragment::class.java.simpleName
    }
}
