/*
 * Settings row view that reads its icons, title, colour and feature flags from XML attributes
 * once. It inflates view_setting_item into itself and shows only the parts that were configured.
 * The supportSubtitle and supportUnreadCount flags fixed at construction gate the later
 * setSubtitle and setUnreadCount calls. Those calls find their child views through a lazily built
 * id-to-view cache.
 */
package cn.galnovia.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.ids.ViewIds
import cn.galnovia.app.R

class GalnoViaSettingItem(context: Context?, attrs: AttributeSet?): ConstraintLayout(context, attrs) {

    private var leftIcon: Drawable? = null

    private var rightIcon: Drawable? = null

    private var title: String? = null

    /**
     * When a context is given, this default is replaced by the attribute value or black, so it
     * only survives a null context.
     */
    private var titleColor: Int = Color.parseColor("#4A4A4A")

    private var supportSubtitle: Boolean = false

    private var subtitle: String? = null

    private var supportUnreadCount: Boolean = false

    init {
        // Makes the whole row receive focus and clicks, not just its children.
        this.isFocusable = true
        this.isClickable = true
        context?.let {
            val ta = it.obtainStyledAttributes(attrs, R.styleable.GalnoViaSettingItem)
            if (ta != null) {
                leftIcon = ta.getDrawable(R.styleable.GalnoViaSettingItem_setting_item_left_icon)
                rightIcon = ta.getDrawable(R.styleable.GalnoViaSettingItem_setting_item_right_icon)
                title = ta.getString(R.styleable.GalnoViaSettingItem_setting_item_title_text)
                titleColor = ta.getColor(R.styleable.GalnoViaSettingItem_setting_item_title_text_color, 0xFF000000.toInt())
                supportSubtitle = ta.getBoolean(R.styleable.GalnoViaSettingItem_setting_item_support_subtitle, false)
                subtitle = ta.getString(R.styleable.GalnoViaSettingItem_setting_item_subtitle)
                supportUnreadCount = ta.getBoolean(R.styleable.GalnoViaSettingItem_setting_item_support_unread_count, false)
                // Recycled only after every attribute has been copied into fields; a null context
                // skips this block and keeps all defaults.
                ta.recycle()
            }
        }
        // attachToRoot is true, so the layout's views become children of this view and the
        // returned root is this view itself.
        var settingItem = LayoutInflater.from(context)
            .inflate(R.layout.view_setting_item, this, true)
        // Icons and title are made visible only when set; otherwise the layout's own visibility
        // stands.
        if (leftIcon != null) {
            settingItem.findViewById<AppCompatImageView>(ViewIds.iv_left_icon)?.visibility = View.VISIBLE
            settingItem.findViewById<AppCompatImageView>(ViewIds.iv_left_icon)?.setImageDrawable(leftIcon)
        }
        if (rightIcon != null) {
            settingItem.findViewById<AppCompatImageView>(ViewIds.iv_right_icon)?.visibility = View.VISIBLE
            settingItem.findViewById<AppCompatImageView>(ViewIds.iv_right_icon)?.setImageDrawable(rightIcon)
        }
        if (title != null) {
            settingItem.findViewById<AppCompatTextView>(ViewIds.tv_title)?.visibility = View.VISIBLE
            settingItem.findViewById<AppCompatTextView>(ViewIds.tv_title)?.text = title
            settingItem.findViewById<AppCompatTextView>(ViewIds.tv_title)?.setTextColor(titleColor)
        }
        // With supportSubtitle the subtitle line is shown even if its text is null.
        if (supportSubtitle) {
            settingItem.findViewById<AppCompatTextView>(ViewIds.tv_subtitle)?.visibility = View.VISIBLE
            settingItem.findViewById<AppCompatTextView>(ViewIds.tv_subtitle)?.text = subtitle
        } else {
            settingItem.findViewById<AppCompatTextView>(ViewIds.tv_subtitle)?.visibility = View.GONE
        }



    }



    private var viewCache: HashMap<Int, View?>? = null

    fun findCachedView(id: Int): View? {
        // A cached null counts as a miss, so ids not found are looked up again on each call.
        return (viewCache ?: HashMap<Int, View?>().also { viewCache = it })[id] ?: findViewById<View?>(id).also {
            viewCache?.put(id, it)
        }
    }

    /**
     * Without supportSubtitle the call does nothing, and the found view must be an
     * AppCompatTextView or the cast throws.
     */
    fun setSubtitle(subtitle: String?) {
        if (supportSubtitle) {
            findCachedView(ViewIds.tv_subtitle)?.run {
                (this as AppCompatTextView).text = subtitle
            }
        }
    }

    /**
     * For example, with supportUnreadCount true, 3 shows the badge with text "3" while 0 or a
     * negative count hides it; without the flag the badge is always hidden.
     */
    fun setUnreadCount(unreadCount: Int) {
        if (supportUnreadCount) {
            if (unreadCount > 0) {
                findCachedView(ViewIds.tv_unread_count)?.run {
                    (this as AppCompatTextView).visibility = View.VISIBLE
                }
                findCachedView(ViewIds.tv_unread_count)?.run {
                    (this as AppCompatTextView).text = unreadCount.toString().trim()
                }
            } else {
                findCachedView(ViewIds.tv_unread_count)?.run {
                    (this as AppCompatTextView).visibility = View.GONE
                }
            }
        } else {
            findCachedView(ViewIds.tv_unread_count)?.run {
                (this as AppCompatTextView).visibility = View.GONE
            }
        }
    }
}
