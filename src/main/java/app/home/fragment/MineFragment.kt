/*
 * Shows the "mine" tab. Without a session id it shows a logged-out prompt; with one it shows the
 * child's avatar, names and age and the unread notice count. Clicks on each entry go to their
 * screens. refreshProfile is the one reload path: view creation and the profile, login and logout
 * events all call it. The session id in LoginCache decides every logged-in check. Both network
 * answers write into the current view through null-safe lookups, so an answer that arrives after
 * the view is gone changes nothing.
 */
package app.home.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.ServiceApi
import app.cache.LoginCache
import app.common.event.LoginEvent
import app.common.event.LogoutEvent
import app.common.event.ProfileUpdateEvent
import app.ids2.ViewIds
import cn.galnovia.app.GalnoViaApplication
import cn.galnovia.app.R
import cn.galnovia.app.activity.EditPersonalInformationActivity
import cn.galnovia.app.activity.LoginActivity
import cn.galnovia.app.activity.MessageActivity
import cn.galnovia.app.activity.MyClassPackageActivity
import cn.galnovia.app.activity.OrderActivity
import cn.galnovia.app.activity.SettingActivity
import cn.galnovia.app.activity.ShareListActivity
import cn.galnovia.ui.AvatarView
import cn.galnovia.ui.GalnoViaSettingItem
import io.reactivex.rxkotlin.subscribeBy
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主界面“我的” fragment: the signed-in child's summary, the unread notice count and the entries to
 * the profile, notices, orders, class packages, sharing, invitations and settings. MainActivity
 * calls refreshProfile and refreshOrders each time the tab is selected.
 */
class MineFragment : BaseFragment(), View.OnClickListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_mine, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LoginActivity reports success through LoginEvent, which reloads this tab.
        view.findViewById<AppCompatButton>(ViewIds.btn_login)?.setOnClickListener {
            LoginActivity.start(activity as Activity, false)
        }
        // All seven entries share this fragment as their listener, and onClick tells them apart by
        // id. An id missing from the layout gets no listener.
        listOf(ViewIds.cl_personal_information, ViewIds.setting_item_message_notification, ViewIds.setting_item_my_order,
            ViewIds.setting_item_class_progress, ViewIds.setting_item_share_artifacts, ViewIds.setting_item_invite_friends,
            ViewIds.setting_item_setting_options).forEach { view.findViewById<View>(it)?.setOnClickListener(this) }
        // Fills the tab on first display; otherwise it would stay empty until an event arrives.
        refreshProfile()
    }

    /** Notices are read on other screens, so the count is asked again on coming back. */
    override fun onResume() {
        super.onResume()
        // With no session there is no count to fetch, so the request is skipped.
        if (!LoginCache.Companion.getInstance(GalnoViaApplication.getInstance()).sessionId.isNullOrEmpty()) {
            refreshUnreadCount()
        }
    }

    override fun onClick(v: View) {
        // Every entry starts from the hosting activity: the invite entry goes through
        // openInvitePage, and the profile entry through EditPersonalInformationActivity.start.
        val host = activity as Activity
        when (v.id) {
            ViewIds.cl_personal_information -> EditPersonalInformationActivity.start(host)
            ViewIds.setting_item_message_notification -> host.startActivity(Intent(host, MessageActivity::class.java))
            ViewIds.setting_item_my_order -> host.startActivity(Intent(host, OrderActivity::class.java))
            ViewIds.setting_item_class_progress -> host.startActivity(Intent(host, MyClassPackageActivity::class.java))
            ViewIds.setting_item_share_artifacts -> host.startActivity(Intent(host, ShareListActivity::class.java))
            ViewIds.setting_item_invite_friends -> openInvitePage()
            ViewIds.setting_item_setting_options -> host.startActivity(Intent(host, SettingActivity::class.java))
        }
    }

    /**
     * Null or empty session id counts as logged out: the login prompt shows. Signed in, the
     * child's summary and the unread count are loaded.
     */
    fun refreshProfile() {
        // The session id is read once and used for both the prompt's visibility and the early
        // return, so the two always agree.
        val token = LoginCache.Companion.getInstance(GalnoViaApplication.getInstance()).sessionId
        view?.findViewById<ConstraintLayout>(ViewIds.cl_logout_view)?.visibility =
            if (token.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (token.isNullOrEmpty()) {
            return
        }
        // An answer without data returns early and leaves the fields as they were.
        ServiceApi.fetchBasicInfo(GalnoViaApplication.getInstance()).subscribeBy(onError = PrintErrorAction) {
            val basic = it.data ?: return@subscribeBy
            view?.findViewById<AvatarView>(ViewIds.avatar_view)?.loadAvatar(basic.avatar)
            view?.findViewById<TextView>(ViewIds.tv_baby_cn_name)?.text = basic.childCnName
            view?.findViewById<TextView>(ViewIds.tv_baby_en_name)?.text = basic.childEnName
            // A null age clears the text; for example, age 5 shows 5岁.
            view?.findViewById<TextView>(ViewIds.tv_user_age)?.text = basic.age?.let { age -> "${age}岁" }
        }
        // Sent alongside the summary request, not after it; the two answers fill separate views.
        refreshUnreadCount()
    }

    private fun refreshUnreadCount() {
        ServiceApi.getUnreadCount(GalnoViaApplication.getInstance()).subscribeBy(onError = PrintErrorAction) {
            // The count goes to the same item that opens MessageActivity.
            view?.findViewById<GalnoViaSettingItem>(ViewIds.setting_item_message_notification)?.setUnreadCount(it)
        }
    }

    /**
     * The order entry opens OrderActivity, which loads the orders itself: nothing is shown here.
     */
    fun refreshOrders() {
    }

    /**
     * Profile save, login and logout all lead to refreshProfile, which itself picks the logged-in
     * or logged-out state from the session id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileUpdateEvent(profileUpdateEvent: ProfileUpdateEvent) {
        refreshProfile()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onLoginEvent(loginEvent: LoginEvent) {
        refreshProfile()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onLogoutEvent(logoutEvent: LogoutEvent) {
        refreshProfile()
    }
}
