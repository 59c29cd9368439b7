/*
 * Dispatches a click on the type fixed at construction, with target an OpenClassRoomActivity: 0
 * closes it through finishAfterTransition, 1 calls requestEnterRoom, and any other type throws.
 */
package cn.galnovia.app.activity;

import android.view.View;

/**
 * 上课房间的点击事件：0 关闭，1 开始上课
 */
public final class RoomClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public RoomClickListener(int i, Object obj) {

        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int size = this.type;
        if (size != 0) {
            if (size != 1) {
                throw null;
            }
            OpenClassRoomActivity.requestEnterRoom((OpenClassRoomActivity) this.target);
            return;
        }
        ((OpenClassRoomActivity) this.target).finishAfterTransition();
    }
}
