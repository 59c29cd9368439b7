package app.core.main.callback;

import android.content.Context;
import android.widget.TextView;

import app.api.BaseObserver;
import app.ids2.ViewIds;

import cn.galnovia.app.activity.SmallVideoPlayerActivity;
import cn.galnovia.network.entity.SmallVideoEntity;
import cn.galnovia.network.entity.base.SmallVideoBaseResponse;

/**
 * Answer to the play-count update of the player screen: the count the server now holds replaces
 * the one shown. A failure leaves the shown count as it was.
 */
public final class SmallVideoCallback extends BaseObserver<SmallVideoBaseResponse<SmallVideoEntity>> {
    public final SmallVideoPlayerActivity activity;

    public SmallVideoCallback(SmallVideoPlayerActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(SmallVideoBaseResponse<SmallVideoEntity> result) {
        SmallVideoEntity content = result.getContent();
        if (result.isSuccess() && content != null) {
            TextView watchCountView = (TextView) activity.findCachedView(ViewIds.tv_small_video_watch_count);
            if (watchCountView != null) {
                watchCountView.setText(String.format("%s次", content.getPlay_count()));
            }
        }
    }

    @Override
    public void onFailure(Throwable e) {
        e.printStackTrace();
    }
}
