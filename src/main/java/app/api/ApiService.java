/*
 * Declares the client's HTTP endpoints as a Retrofit service. Retrofit.create builds the
 * implementation, and each method returns an RxJava Observable of BaseResponse wrapping that
 * endpoint's payload type; with the RxJava2 call adapter, each subscription sends the request.
 * Paths have no leading slash, so Retrofit resolves them against the path of the base URL held by
 * the Retrofit instance. Most calls take the Authorization value as an argument on every call;
 * register, resetPassword, checkMobile, getVerifyCode, getVerifyCodeImage, logon and
 * getDictionaries send none. Query and form maps are HashMaps, so their parameters go out in the
 * map's iteration order.
 */
package app.api;

import cn.galnovia.network.body.CancelOrderBody;
import cn.galnovia.network.body.CancelScheduledLessonBody;
import cn.galnovia.network.body.ChangePasswordBody;
import cn.galnovia.network.body.CreateOrderBody;
import cn.galnovia.network.body.DeleteOrderBody;
import cn.galnovia.network.body.GetCaptchaBody;
import cn.galnovia.network.body.RegisterBody;
import cn.galnovia.network.body.ResetPasswordBody;
import cn.galnovia.network.body.ScheduleOpenClassBody;
import cn.galnovia.network.body.SubmitCommentBody;
import cn.galnovia.network.body.UpdateAccountInfoBody;
import cn.galnovia.network.entity.AccountEntity;
import cn.galnovia.network.entity.ClassPackageEntity;
import cn.galnovia.network.entity.CommentListInfo;
import cn.galnovia.network.entity.CompletedLessonsListInfo;
import cn.galnovia.network.entity.GetCaptchaEntity;
import cn.galnovia.network.entity.LessonDetailsEntity;
import cn.galnovia.network.entity.LessonEntity;
import cn.galnovia.network.entity.LessonStatusEntity;
import cn.galnovia.network.entity.LessonsListInfo;
import cn.galnovia.network.entity.LoginInfo;
import cn.galnovia.network.entity.MessageListInfo;
import cn.galnovia.network.entity.OrderEntity;
import cn.galnovia.network.entity.OrderListInfo;
import cn.galnovia.network.entity.PreviewImageEntity;
import cn.galnovia.network.entity.ScheduleTeacherListInfo;
import cn.galnovia.network.entity.StoreLessonsListInfo;
import cn.galnovia.network.entity.StudentBasicEntity;
import cn.galnovia.network.entity.UploadAvatarInfo;
import cn.galnovia.network.entity.WechatPaymentInfo;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.network.room.ConfigInfo;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface ApiService {

    // 获取可用老师数量
    @GET("api/v1/students/availableTeacherCount")
    Observable<BaseResponse<Integer>> getAvailableTeacherCount(@Header("Authorization") final String authorization, @QueryMap final HashMap<String, String> params);

    // 注册
    @POST("api/v1/students/register")
    Observable<BaseResponse<Object>> register(@Body final RegisterBody body);

    // 找回密码
    @POST("api/v1/students/forgetPassword")
    Observable<BaseResponse<Object>> resetPassword(@Body final ResetPasswordBody body);

    // 修改密码
    @POST("api/v1/students/updatePassword")
    Observable<BaseResponse<Object>> changePassword(@Header("Authorization") final String authorization, @Body final ChangePasswordBody body);

    // 获取最新公开课
    @GET("api/v1/students/latestOpenCourse")
    Observable<BaseResponse<LessonEntity>> getLatestOpenCourse(@Header("Authorization") final String authorization);

    // 检查手机号
    @GET("api/v1/students/checkMobile")
    Observable<BaseResponse<Boolean>> checkMobile(@QueryMap final HashMap<String, String> params);

    // 获取验证码
    @POST("api/v1/students/verifyCode")
    Observable<BaseResponse<GetCaptchaEntity>> getVerifyCode(@Body final GetCaptchaBody body);

    // 获取图形验证码
    @GET("api/v1/systemManager/getVerifyCodeImage")
    Observable<BaseResponse<String>> getVerifyCodeImage();

    // 获取账户信息
    @GET("api/v1/students/accoutInfo")
    Observable<BaseResponse<AccountEntity>> getAccountInfo(@Header("Authorization") final String authorization);


    // 修改账户信息
    @POST("api/v1/students/updateAccoutInfo")
    Observable<BaseResponse<Object>> updateAccountInfo(@Header("Authorization") final String authorization, @Body final UpdateAccountInfoBody body);

    // 获取学生基本信息
    @GET("api/v1/students/basicInfo")
    Observable<BaseResponse<StudentBasicEntity>> getBasicInfo(@Header("Authorization") final String authorization);

    // 获取PPT
    @GET("api/v1/lessons/getPpt")
    Observable<BaseResponse<ArrayList<PreviewImageEntity>>> getPpt(@Header("Authorization") final String authorization, @QueryMap final HashMap<String, String> params);

    // 登录（表单提交）
    @FormUrlEncoded
    @POST("api/v1/systemManager/logon")
    Observable<BaseResponse<LoginInfo>> logon(@FieldMap final HashMap<String, String> params);

    // 已读公告
    @GET("api/v1/systemManager/readNotice")
    Observable<BaseResponse<Object>> readNotice(@Header("Authorization") final String authorization, @QueryMap final HashMap<String, String> params);

    // 生成订单
    @POST("api/v1/students/createOrder")
    Observable<BaseResponse<OrderEntity>> createOrder(@Header("Authorization") final String authorization, @Body final CreateOrderBody body);


    // 支付宝支付
    @GET("api/v1/pay/aliPayApp")
    Observable<BaseResponse<String>> getAliPayOrder(@Header("Authorization") final String authorization, @QueryMap final HashMap<String, String> params);

    // 删除订单
    @POST("api/v1/students/deleteOrder")
    Observable<BaseResponse<OrderEntity>> deleteOrder(@Header("Authorization") final String authorization, @Body final DeleteOrderBody body);

    // 取消订单
    @POST("api/v1/students/cancelOrder")
    Observable<BaseResponse<OrderEntity>> cancelOrder(@Header("Authorization") final String authorization, @Body final CancelOrderBody body);

    // 微信支付
    @GET("api/v1/pay/wxPayApp")
    Observable<BaseResponse<WechatPaymentInfo>> getWechatPayOrder(@Header("Authorization") final String authorization, @QueryMap final HashMap<String, String> params);

    // 获取字典配置
    @GET("api/v1/dictionary/dictionaries")
    Observable<BaseResponse<ArrayList<ConfigInfo>>> getDictionaries();

    // 商城全部课程
    @GET("api/v1/students/minCourseList")
    Observable<BaseResponse<StoreLessonsListInfo>> getMinCourseList(@Header("Authorization") final String authorization, @QueryMap final HashMap<String, String> params);

    // 商城推荐课程
    @GET("api/v1/students/recommendList")
    Observable<BaseResponse<StoreLessonsListInfo>> getRecommendList(@Header("Authorization") final String authorization, @QueryMap final HashMap<String, String> params);

    // 获取Lessons 列表
    @GET("api/v1/students/lessons")
    Observable<BaseResponse<ArrayList<LessonEntity>>> getLessons(@Header("Authorization") final String authorization, @QueryMap final HashMap<String, String> params);


    // 获取计划中课程（Lessons 列表）
    @GET("api/v1/students/scheduledLessons")
    Observable<BaseResponse<ArrayList<LessonEntity>>> getScheduledLessons(@Header("Authorization") final String authorization);

    // 获取公开课Lessons 列表
    @GET("api/v1/students/openCourses")
    Observable<BaseResponse<LessonsListInfo>> getOpenCourses(@Header("Authorization") final String authorization, @QueryMap final HashMap<String, String> params);


    // 取消计划中课程
    @POST("api/v1/students/cancelScheduledLesson")
    Observable<BaseResponse<Object>> cancelScheduledLesson(@Header("Authorization") final String authorization, @Body final CancelScheduledLessonBody body);

    // 请求试听
    @GET("api/v1/students/requestTrailLesson")
    Observable<BaseResponse<Object>> requestTrialLesson(@Header("Authorization") final String authorization);

    // 安排老师
    @GET("api/v1/students/scheduleTeacher")
    Observable<BaseResponse<Object>> getScheduleTeacher(@Header("Authorization") final String authorization, @QueryMap final HashMap<String, String> params);

    // 安排公开课课程
    @POST("api/v1/students/scheduleOpenCourseForApp")
    Observable<BaseResponse<Object>> scheduleOpenCourse(@Header("Authorization") final String authorization, @Body final ScheduleOpenClassBody body);

    // 获取教师列表
    @GET("api/v1/students/teacherList")
    Observable<BaseResponse<ScheduleTeacherListInfo>> getTeacherList(@Header("Authorization") final String authorization, @QueryMap final HashMap<String, String> params);

    // 获取用户课程包
    @GET("api/v1/students/learningProgressDashboardNew")
    Observable<BaseResponse<ArrayList<ClassPackageEntity>>> getLearningProgress(@Header("Authorization") final String authorization);

    // 获取用户订单列表
    @GET("api/v1/students/orderDetails")
    Observable<BaseResponse<OrderListInfo>> getOrderDetails(@Header("Authorization") final String authorization, @QueryMap final HashMap<String, String> params);

    // 获取课程状态
    @GET("api/v1/lessons/findLessonNew")
    Observable<BaseResponse<LessonStatusEntity>> findLessonNew(@Header("Authorization") final String authorization, @QueryMap final HashMap<String, String> params);

    // 获取课程详情
    @GET("api/v1/students/lessonDetailsForApp")
    Observable<BaseResponse<LessonDetailsEntity>> getLessonDetails(@Header("Authorization") final String authorization, @QueryMap final HashMap<String, String> params);

    // 获取出勤报告
    @GET("api/v1/lessons/attendanceReport")
    Observable<BaseResponse<Object>> getAttendanceReport(@Header("Authorization") final String authorization, @QueryMap final HashMap<String, String> params);

    // 上传头像（multipart）
    @Multipart
    @POST("api/v1/upload/avatar")
    Observable<BaseResponse<UploadAvatarInfo>> uploadAvatar(@Header("Authorization") final String authorization, @Part("cover") final RequestBody cover, @Part final MultipartBody.Part multipartBody);

    // 获取教师点评
    @GET("api/v1/reviews/getTeacherReviewsPage")
    Observable<BaseResponse<CommentListInfo>> getTeacherReviews(@Header("Authorization") final String authorization, @QueryMap final HashMap<String, String> params);

    // 获取已上过课的课程
    @GET("api/v1/students/finishedLessonsByCourse")
    Observable<BaseResponse<CompletedLessonsListInfo>> getFinishedLessonsByCourse(@Header("Authorization") final String authorization, @QueryMap final HashMap<String, String> params);

    // 提交点评
    @POST("api/v1/reviews/saveReviewsNew")
    Observable<BaseResponse<Object>> submitReview(@Header("Authorization") final String authorization, @Body final SubmitCommentBody body);


    // 获取通知
    @GET("api/v1/systemManager/notices")
    Observable<BaseResponse<MessageListInfo>> getNotices(@Header("Authorization") final String authorization);

    // 加入课程
    @GET("api/v1/lessons/joinLesson")
    Observable<BaseResponse<String>> joinLesson(@Header("Authorization") final String authorization, @QueryMap final HashMap<String, String> params);

}
