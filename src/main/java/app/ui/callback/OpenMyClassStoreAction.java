package app.ui.callback;

import cn.galnovia.app.activity.ClassStoreActivity;
import cn.galnovia.app.activity.MyClassPackageActivity;

/**
 * No-argument action that opens the class store from the my-class-package listener's activity.
 */
public final class OpenMyClassStoreAction extends m.g.b.g implements m.g.a.a_2<m.e> {
    public final MyClassPackageActivity.ClickListener navigator;

    public OpenMyClassStoreAction(MyClassPackageActivity.ClickListener navigator) {
        super(0);
        this.navigator = navigator;
    }

    @Override
    public m.e invoke() {
        ClassStoreActivity.start(navigator.activity);
        return m.e.a;
    }
}
