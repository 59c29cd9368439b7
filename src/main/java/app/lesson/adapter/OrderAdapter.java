/*
 * Binds one order row from an OrderEntity: a status label and its color, the action buttons
 * allowed for that status, the creation time, the course name and a yen-prefixed price. The status
 * string selects one of three known branches. Any other value, or null, reaches the unknown-status
 * block at the end of the labeled block. Clicks on delete, cancel and pay are registered as child
 * clicks, so a listener on this adapter decides what they do. This binding only controls which of
 * the three are visible.
 */
package app.lesson.adapter;

import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import cn.galnovia.app.R;
import cn.galnovia.network.entity.OrderEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 订单适配器
 */
public final class OrderAdapter extends BaseQuickAdapter {

    public OrderAdapter() {
        super(R.layout.item_order_list, null);
        // Only views listed here get child-click callbacks from the adapter's listener.
        addChildClickViewIds(R.id.tv_delete, R.id.tv_cancel, R.id.tv_pay);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        // The adapter uses a raw type, so items arrive as Object. Any item that is not an
        // OrderEntity throws ClassCastException here.
        OrderEntity item = (OrderEntity) o;
        String orderStatus = item != null ? item.getOrderStatus() : null;
        // The labeled block lets each matched status break out before the unknown-status fallback
        // at its end runs.
        statusBlock:
        {
            if (orderStatus != null) {
                // The hash comparison is only a first filter. Each branch still confirms with
                // equals, and a string whose hash matches but whose value differs drops through to
                // the fallback.
                int hashCode = orderStatus.hashCode();
                if (hashCode != -1686543982) {
                    if (hashCode != -1443174424) {
                        if (hashCode == -85760010 && orderStatus.equals("TRADE_CANCELLED")) {
                            // Every branch sets all three buttons explicitly because rows are
                            // recycled. A button left untouched would keep the state set for the
                            // previous order shown in this view.
                            AppCompatTextView tv_order_status = (AppCompatTextView) helper.getView(R.id.tv_order_status);
                            if (tv_order_status != null) {
                                tv_order_status.setText("已取消");
                                tv_order_status.setTextColor(Color.parseColor("#9B9B9B"));
                            }
                            AppCompatTextView tv_cancel = (AppCompatTextView) helper.getView(R.id.tv_cancel);
                            if (tv_cancel != null) {
                                // A cancelled order can only be deleted.
                                tv_cancel.setVisibility(View.GONE);
                            }
                            AppCompatTextView tv_pay = (AppCompatTextView) helper.getView(R.id.tv_pay);
                            if (tv_pay != null) {
                                tv_pay.setVisibility(View.GONE);
                            }
                            AppCompatTextView tv_delete = (AppCompatTextView) helper.getView(R.id.tv_delete);
                            if (tv_delete != null) {
                                tv_delete.setVisibility(View.VISIBLE);
                            }
                            break statusBlock;
                        }
                    } else if (orderStatus.equals("TRADE_SUCCESS")) {
                        AppCompatTextView tv_order_status = (AppCompatTextView) helper.getView(R.id.tv_order_status);
                        if (tv_order_status != null) {
                            tv_order_status.setText("已完成");
                            tv_order_status.setTextColor(Color.parseColor("#4DB871"));
                        }
                        AppCompatTextView tv_cancel = (AppCompatTextView) helper.getView(R.id.tv_cancel);
                        if (tv_cancel != null) {
                            tv_cancel.setVisibility(View.GONE);
                        }
                        AppCompatTextView tv_pay = (AppCompatTextView) helper.getView(R.id.tv_pay);
                        if (tv_pay != null) {
                            tv_pay.setVisibility(View.GONE);
                        }
                        AppCompatTextView tv_delete = (AppCompatTextView) helper.getView(R.id.tv_delete);
                        if (tv_delete != null) {
                            tv_delete.setVisibility(View.VISIBLE);
                        }
                        break statusBlock;
                    }
                } else {
                    if (orderStatus.equals("WAIT_BUYER_PAY")) {
                        // Unpaid is the only state that shows cancel and pay, and the only one
                        // that hides delete.
                        AppCompatTextView tv_order_status = (AppCompatTextView) helper.getView(R.id.tv_order_status);
                        if (tv_order_status != null) {
                            tv_order_status.setText("未支付");
                            tv_order_status.setTextColor(Color.parseColor("#ED6D59"));
                        }
                        AppCompatTextView tv_cancel = (AppCompatTextView) helper.getView(R.id.tv_cancel);
                        if (tv_cancel != null) {
                            tv_cancel.setVisibility(View.VISIBLE);
                        }
                        AppCompatTextView tv_pay = (AppCompatTextView) helper.getView(R.id.tv_pay);
                        if (tv_pay != null) {
                            tv_pay.setVisibility(View.VISIBLE);
                        }
                        AppCompatTextView tv_delete = (AppCompatTextView) helper.getView(R.id.tv_delete);
                        if (tv_delete != null) {
                            tv_delete.setVisibility(View.GONE);
                        }
                        break statusBlock;
                    }
                }
            }
            // Reached for a null item, a null status, or any string other than the three matched
            // values. Only delete is offered.
            AppCompatTextView tv_order_status = (AppCompatTextView) helper.getView(R.id.tv_order_status);
            if (tv_order_status != null) {
                tv_order_status.setText("未知状态");
                tv_order_status.setTextColor(Color.parseColor("#ED6D59"));
            }
            AppCompatTextView tv_cancel = (AppCompatTextView) helper.getView(R.id.tv_cancel);
            if (tv_cancel != null) {
                tv_cancel.setVisibility(View.GONE);
            }
            AppCompatTextView tv_pay = (AppCompatTextView) helper.getView(R.id.tv_pay);
            if (tv_pay != null) {
                tv_pay.setVisibility(View.GONE);
            }
            AppCompatTextView tv_delete = (AppCompatTextView) helper.getView(R.id.tv_delete);
            if (tv_delete != null) {
                tv_delete.setVisibility(View.VISIBLE);
            }
        }
        long time = 0L;
        try {
            String createDate = item != null ? item.getCreateDate() : null;
            // Null or non-numeric create-date text leaves 0, which is shown as the epoch start in
            // the local time zone.
            time = createDate != null ? Long.parseLong(createDate) : 0L;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppCompatTextView tv_order_time = (AppCompatTextView) helper.getView(R.id.tv_order_time);
        if (tv_order_time != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
            String format = simpleDateFormat.format(time);
            tv_order_time.setText(format);
        }
        AppCompatTextView tv_order_title = (AppCompatTextView) helper.getView(R.id.tv_order_title);
        if (tv_order_title != null) {
            tv_order_title.setText(item != null ? item.getCourseName() : null);
        }
        AppCompatTextView tv_order_price = (AppCompatTextView) helper.getView(R.id.tv_order_price);
        if (tv_order_price != null) {
            Object[] args = new Object[2];
            Spanned fromHtml;
            // The flags overload of Html.fromHtml exists from API 24 on, and 0 is
            // FROM_HTML_MODE_LEGACY. Older devices use the single-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                fromHtml = Html.fromHtml("&yen", 0);
            } else {
                fromHtml = Html.fromHtml("&yen");
            }
            // Converting the parsed entity to a String yields the yen sign as plain text, used as
            // the price prefix.
            args[0] = fromHtml.toString();
            args[1] = (item != null) ? item.getPrice() : null;
            // Sign and price are joined with no space, so a price of "99" shows as ¥99.
            tv_order_price.setText(String.format("%s%s", args));
        }
    }
}
