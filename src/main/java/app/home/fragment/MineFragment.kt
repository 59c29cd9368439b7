package app.home.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.cache.LoginCache
import app.common.event.LoginEvent
import app.common.event.LogoutEvent
import app.ids2.ViewIds
import cn.galnovia.app.GalnoViaApplication
import cn.galnovia.app.R
import cn.galnovia.app.activity.LoginActivity
import cn.galnovia.app.activity.SettingActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主界面“我的” fragment. MainActivity calls refreshProfile and refreshOrders each time the tab is
 * selected.
 */
class MineFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_mine, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatButton>(ViewIds.btn_login)?.setOnClickListener {
            LoginActivity.start(activity as Activity, false)
        }
        view.findViewById<View>(ViewIds.setting_item_setting_options)?.setOnClickListener {
            (activity as Activity).let { it.startActivity(Intent(it, SettingActivity::class.java)) }
        }
        refreshProfile()
    }

    /**
     * Null or empty session id counts as logged out: the login prompt shows.
     */
    fun refreshProfile() {
        val token = LoginCache.Companion.getInstance(GalnoViaApplication.getInstance()).sessionId
        view?.findViewById<ConstraintLayout>(ViewIds.cl_logout_view)?.visibility =
            if (token.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The order entry of this tab comes with the mine-tab screens.
     */
    fun refreshOrders() {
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
