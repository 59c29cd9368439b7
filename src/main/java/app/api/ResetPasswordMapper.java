/*
 * Forwards a ResetPasswordBody unchanged to resetPassword without any token, as used by
 * ServiceApi.resetPassword. A null body throws from the Kotlin check, and flatMap reports that
 * exception as onError.
 */
package app.api;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import cn.galnovia.network.body.ResetPasswordBody;
import cn.galnovia.network.entity.base.BaseResponse;

public final class ResetPasswordMapper<T, R> implements Function<ResetPasswordBody, Observable<BaseResponse<Object>>> {
    public static final ResetPasswordMapper INSTANCE = new ResetPasswordMapper();

    @Override
    public final Observable<BaseResponse<Object>> apply(ResetPasswordBody resetPasswordBody) {
        ResetPasswordBody resetPasswordBody2 = resetPasswordBody;
        if (resetPasswordBody2 != null) {
            return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).resetPassword(resetPasswordBody2);
        }
        Intrinsics.checkParameterIsNotNull(resetPasswordBody2, "it");
        throw null;
    }
}
