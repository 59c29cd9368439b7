package cn.galnovia.app.activity;

import cn.galnovia.network.entity.StudentBasicEntity;
import cn.galnovia.network.entity.base.BaseResponse;

import m.e;
import m.g.a.l_2;
import app.util.internal.f;
import app.util.internal.g;

/**
 * Response handler that discards the result. A null response still ends in an exception.
 */
public final class IgnoreResponseAction extends g implements l_2<BaseResponse<StudentBasicEntity>, e> {

    public IgnoreResponseAction() {
        super(1);
    }


    public static final IgnoreResponseAction INSTANCE = new IgnoreResponseAction();

    @Override
    public Object invoke(Object obj)
    {
        if (((BaseResponse<StudentBasicEntity>) obj) == (null)) {
            f.a("it");
            throw null;
        } else {
            return e.a;
        }
    }
}
