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

import l.a.f;

import n.e0;
import n.w;

import net.jalvovia.a_2;
import net.jalvovia.d;
import net.jalvovia.e;
import net.jalvovia.i_2;
import net.jalvovia.k_2;
import net.jalvovia.n_2;
import net.jalvovia.p_2;
import net.jalvovia.t;

/**
 * Every path starts with api/v1/ and has no leading slash. Methods without an "Authorization"
 * argument send no token.
 */
public interface ApiService {

    // 获取可用老师数量
    @q.t.f("api/v1/students/availableTeacherCount")
    f<BaseResponse<Integer>> getAvailableTeacherCount(@i_2("Authorization") final String authorization, @t final HashMap<String, String> params);

    // 注册
    @n_2("api/v1/students/register")
    f<BaseResponse<Object>> register(@a_2 final RegisterBody body);

    // 找回密码
    @n_2("api/v1/students/forgetPassword")
    f<BaseResponse<Object>> resetPassword(@a_2 final ResetPasswordBody body);

    // 修改密码
    @n_2("api/v1/students/updatePassword")
    f<BaseResponse<Object>> changePassword(@i_2("Authorization") final String authorization, @a_2 final ChangePasswordBody body);

    // 获取最新公开课
    @q.t.f("api/v1/students/latestOpenCourse")
    f<BaseResponse<LessonEntity>> getLatestOpenCourse(@i_2("Authorization") final String authorization);

    // 检查手机号
    @q.t.f("api/v1/students/checkMobile")
    f<BaseResponse<Boolean>> checkMobile(@t final HashMap<String, String> params);

    // 获取验证码
    @n_2("api/v1/students/verifyCode")
    f<BaseResponse<GetCaptchaEntity>> getVerifyCode(@a_2 final GetCaptchaBody body);

    // 获取图形验证码
    @q.t.f("api/v1/systemManager/getVerifyCodeImage")
    f<BaseResponse<String>> getVerifyCodeImage();

    // 获取账户信息
    @q.t.f("api/v1/students/accoutInfo")
    f<BaseResponse<AccountEntity>> getAccountInfo(@i_2("Authorization") final String authorization);


    // 修改账户信息
    @n_2("api/v1/students/updateAccoutInfo")
    f<BaseResponse<Object>> updateAccountInfo(@i_2("Authorization") final String authorization, @a_2 final UpdateAccountInfoBody body);

    // 获取学生基本信息
    @q.t.f("api/v1/students/basicInfo")
    f<BaseResponse<StudentBasicEntity>> getBasicInfo(@i_2("Authorization") final String authorization);

    // 获取PPT
    @q.t.f("api/v1/lessons/getPpt")
    f<BaseResponse<ArrayList<PreviewImageEntity>>> getPpt(@i_2("Authorization") final String authorization, @t final HashMap<String, String> params);

    // 登录（表单提交）
    @e
    @n_2("api/v1/systemManager/logon")
    f<BaseResponse<LoginInfo>> logon(@d final HashMap<String, String> params);

    // 已读公告
    @q.t.f("api/v1/systemManager/readNotice")
    f<BaseResponse<Object>> readNotice(@i_2("Authorization") final String authorization, @t final HashMap<String, String> params);

    // 生成订单
    @n_2("api/v1/students/createOrder")
    f<BaseResponse<OrderEntity>> createOrder(@i_2("Authorization") final String authorization, @a_2 final CreateOrderBody body);


    // 支付宝支付
    @q.t.f("api/v1/pay/aliPayApp")
    f<BaseResponse<String>> getAliPayOrder(@i_2("Authorization") final String authorization, @t final HashMap<String, String> params);

    // 删除订单
    @n_2("api/v1/students/deleteOrder")
    f<BaseResponse<OrderEntity>> deleteOrder(@i_2("Authorization") final String authorization, @a_2 final DeleteOrderBody body);

    // 取消订单
    @n_2("api/v1/students/cancelOrder")
    f<BaseResponse<OrderEntity>> cancelOrder(@i_2("Authorization") final String authorization, @a_2 final CancelOrderBody body);

    // 微信支付
    @q.t.f("api/v1/pay/wxPayApp")
    f<BaseResponse<WechatPaymentInfo>> getWechatPayOrder(@i_2("Authorization") final String authorization, @t final HashMap<String, String> params);

    // 获取字典配置
    @q.t.f("api/v1/dictionary/dictionaries")
    f<BaseResponse<ArrayList<ConfigInfo>>> getDictionaries();

    // 商城全部课程
    @q.t.f("api/v1/students/minCourseList")
    f<BaseResponse<StoreLessonsListInfo>> getMinCourseList(@i_2("Authorization") final String authorization, @t final HashMap<String, String> params);

    // 商城推荐课程
    @q.t.f("api/v1/students/recommendList")
    f<BaseResponse<StoreLessonsListInfo>> getRecommendList(@i_2("Authorization") final String authorization, @t final HashMap<String, String> params);

    // 获取Lessons 列表
    @q.t.f("api/v1/students/lessons")
    f<BaseResponse<ArrayList<LessonEntity>>> getLessons(@i_2("Authorization") final String authorization, @t final HashMap<String, String> params);


    // 获取计划中课程（Lessons 列表）
    @q.t.f("api/v1/students/scheduledLessons")
    f<BaseResponse<ArrayList<LessonEntity>>> getScheduledLessons(@i_2("Authorization") final String authorization);

    // 获取公开课Lessons 列表
    @q.t.f("api/v1/students/openCourses")
    f<BaseResponse<LessonsListInfo>> getOpenCourses(@i_2("Authorization") final String authorization, @t final HashMap<String, String> params);


    // 取消计划中课程
    @n_2("api/v1/students/cancelScheduledLesson")
    f<BaseResponse<Object>> cancelScheduledLesson(@i_2("Authorization") final String authorization, @a_2 final CancelScheduledLessonBody body);

    // 请求试听
    @q.t.f("api/v1/students/requestTrailLesson")
    f<BaseResponse<Object>> requestTrialLesson(@i_2("Authorization") final String authorization);

    // 安排老师
    @q.t.f("api/v1/students/scheduleTeacher")
    f<BaseResponse<Object>> getScheduleTeacher(@i_2("Authorization") final String authorization, @t final HashMap<String, String> params);

    // 安排公开课课程
    @n_2("api/v1/students/scheduleOpenCourseForApp")
    f<BaseResponse<Object>> scheduleOpenCourse(@i_2("Authorization") final String authorization, @a_2 final ScheduleOpenClassBody body);

    // 获取教师列表
    @q.t.f("api/v1/students/teacherList")
    f<BaseResponse<ScheduleTeacherListInfo>> getTeacherList(@i_2("Authorization") final String authorization, @t final HashMap<String, String> params);

    // 获取用户课程包
    @q.t.f("api/v1/students/learningProgressDashboardNew")
    f<BaseResponse<ArrayList<ClassPackageEntity>>> getLearningProgress(@i_2("Authorization") final String authorization);

    // 获取用户订单列表
    @q.t.f("api/v1/students/orderDetails")
    f<BaseResponse<OrderListInfo>> getOrderDetails(@i_2("Authorization") final String authorization, @t final HashMap<String, String> params);

    // 获取课程状态
    @q.t.f("api/v1/lessons/findLessonNew")
    f<BaseResponse<LessonStatusEntity>> findLessonNew(@i_2("Authorization") final String authorization, @t final HashMap<String, String> params);

    // 获取课程详情
    @q.t.f("api/v1/students/lessonDetailsForApp")
    f<BaseResponse<LessonDetailsEntity>> getLessonDetails(@i_2("Authorization") final String authorization, @t final HashMap<String, String> params);

    // 获取出勤报告
    @q.t.f("api/v1/lessons/attendanceReport")
    f<BaseResponse<Object>> getAttendanceReport(@i_2("Authorization") final String authorization, @t final HashMap<String, String> params);

    // 上传头像（multipart）
    @k_2
    @n_2("api/v1/upload/avatar")
    f<BaseResponse<UploadAvatarInfo>> uploadAvatar(@i_2("Authorization") final String authorization, @p_2("cover") final e0 cover, @p_2 final w.b multipartBody);

    // 获取教师点评
    @q.t.f("api/v1/reviews/getTeacherReviewsPage")
    f<BaseResponse<CommentListInfo>> getTeacherReviews(@i_2("Authorization") final String authorization, @t final HashMap<String, String> params);

    // 获取已上过课的课程
    @q.t.f("api/v1/students/finishedLessonsByCourse")
    f<BaseResponse<CompletedLessonsListInfo>> getFinishedLessonsByCourse(@i_2("Authorization") final String authorization, @t final HashMap<String, String> params);

    // 提交点评
    @n_2("api/v1/reviews/saveReviewsNew")
    f<BaseResponse<Object>> submitReview(@i_2("Authorization") final String authorization, @a_2 final SubmitCommentBody body);


    // 获取通知
    @q.t.f("api/v1/systemManager/notices")
    f<BaseResponse<MessageListInfo>> getNotices(@i_2("Authorization") final String authorization);

    // 加入课程
    @q.t.f("api/v1/lessons/joinLesson")
    f<BaseResponse<String>> joinLesson(@i_2("Authorization") final String authorization, @t final HashMap<String, String> params);

}
