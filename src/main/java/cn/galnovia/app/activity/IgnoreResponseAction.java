/*
 * A response handler that discards each BaseResponse of StudentBasicEntity and returns Unit.
 * loadAccountInfo uses INSTANCE as the onNext of the basic-info request, so that request has no
 * visible effect on the screen.
 */
package cn.galnovia.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import cn.galnovia.network.entity.StudentBasicEntity;
import cn.galnovia.network.entity.base.BaseResponse;

public final class IgnoreResponseAction extends Lambda<Unit> implements Function1<BaseResponse<StudentBasicEntity>, Unit> {

    public IgnoreResponseAction() {
        super(1);
    }

    public static final IgnoreResponseAction INSTANCE = new IgnoreResponseAction();

    @Override
    public Unit invoke(BaseResponse<StudentBasicEntity> obj)
    {
        // A null response makes checkParameterIsNotNull throw.
        if (((BaseResponse<StudentBasicEntity>) obj) == (null)) {
            Intrinsics.checkParameterIsNotNull(obj, "it");
            throw null;
        } else {
            return Unit.INSTANCE;
        }
    }
}
