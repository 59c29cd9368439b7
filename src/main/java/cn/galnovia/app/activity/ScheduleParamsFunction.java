/*
 * Serves as an RxJava function that ignores its input and requests the available teacher count for
 * a stored date in one of two time windows picked by kind: 0 means 12:00 to 17:00, 1 means 17:00
 * to 20:30. The request uses the stored activity's application context.
 */
package cn.galnovia.app.activity;

import android.content.Context;

import app.api.ServiceApi;
import cn.galnovia.network.parameter.ParamsBuilder;

public final class ScheduleParamsFunction<T, R> implements io.reactivex.functions.Function {
    /**
     * Only 0 and 1 are handled by apply.
     */
    public final int kind;
    public final Object activity;
    public final Object date;

    @Override
    public final Object apply(Object value) {
        ParamsBuilder builder;
        Object result;
        Context applicationContext;
        switch (this.kind) {
            case 0: {
                applicationContext = ((ScheduleTimeActivity) this.activity).getApplicationContext();
                builder = new ParamsBuilder(null, 1, null);
                builder.put("startTime", "12:00");
                builder.put("endTime", "17:00");
                // The date is cast to String here, so a non-String date fails only when apply
                // runs.
                builder.put("date", (String) this.date);
                result = ServiceApi.getAvailableTeacherCount(applicationContext, builder);
                break;
            }
            case 1: {
                applicationContext = ((ScheduleTimeActivity) this.activity).getApplicationContext();
                builder = new ParamsBuilder(null, 1, null);
                // The evening window starts where the afternoon one ends, at 17:00.
                builder.put("startTime", "17:00");
                builder.put("endTime", "20:30");
                builder.put("date", (String) this.date);
                result = ServiceApi.getAvailableTeacherCount(applicationContext, builder);
                break;
            }
            default: {
                throw null;
            }
        }
        return result;
    }

    /**
     * Nothing is checked here; activity and date are cast only inside apply.
     */
    public ScheduleParamsFunction(int kind, Object activity, Object date) {
        this.kind = kind;
        this.activity = activity;
        this.date = date;
    }
}
