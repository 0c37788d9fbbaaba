/*
 * Declares the service-center calls as Retrofit endpoints: jun status and family-number handling,
 * authorization, skill-training sign-up, help applications, and two parallel message-thread
 * features, legal aid and business guides. Every method returns an RxJava Observable of
 * BaseResponse, and nothing is requested until it is subscribed. The legal-aid and business-guide
 * groups mirror each other with list, detail, reply, close and per-responder list calls. They
 * share BizGuideListBean, BizGuideDetailBean and listByLawyerBean, so both feeds parse into the
 * same types. The interface keeps no state.
 */
package com.renrovo.hjsh.android.model.api;

import com.renrovo.hjsh.android.model.bean.AuthInfoBean;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.SelectOpenAreaBean;
import com.renrovo.hjsh.android.model.bean.ServiceCenterHomeDataBean;
import com.renrovo.hjsh.android.model.bean.home.JobChoniceBean;
import com.renrovo.hjsh.android.model.bean.home.ServiceCenterAuthDataBean;
import com.renrovo.hjsh.android.model.bean.jun.FamilyNoListBean;
import com.renrovo.hjsh.android.model.bean.jun.JunStatusBean;
import com.renrovo.hjsh.android.model.bean.login.ApplyJunTypeBean;
import com.renrovo.hjsh.android.model.bean.servicetent.AuthRetiredBean;
import com.renrovo.hjsh.android.model.bean.servicetent.BizGuideDetailBean;
import com.renrovo.hjsh.android.model.bean.servicetent.BizGuideListBean;
import com.renrovo.hjsh.android.model.bean.servicetent.HelpInfoBean;
import com.renrovo.hjsh.android.model.bean.servicetent.HelpLlistBean;
import com.renrovo.hjsh.android.model.bean.servicetent.SelectSkillTrainListBean;
import com.renrovo.hjsh.android.model.bean.servicetent.SelectSkillTrainRecordBean;
import com.renrovo.hjsh.android.model.bean.servicetent.TeacherListBean;
import com.renrovo.hjsh.android.model.bean.servicetent.law.HomeNoticeBean;
import com.renrovo.hjsh.android.model.bean.servicetent.law.ListByTypeBean;
import com.renrovo.hjsh.android.model.bean.servicetent.law.lawHelpTypeListBean;
import com.renrovo.hjsh.android.model.bean.servicetent.law.lawyerListBean;
import com.renrovo.hjsh.android.model.bean.servicetent.law.listByLawyerBean;
import com.renrovo.hjsh.android.model.bean.servicetent.loadSkillTrainDetailBean;
import com.renrovo.hjsh.android.model.bean.servicetent.loadUserInfoBean;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface JunAPi {
    //获取军人状态
    @GET("jun/junStatus")
    Observable<BaseResponse<JunStatusBean>> junStatus();

    //添加军人号
    @POST("jun/addFamilyNo")
    Observable<BaseResponse<NoResponsBean>> addFamilyNo(@Body RequestBody body);

    //删除军人号
    @GET("jun/delFamilyNo")
    Observable<BaseResponse<NoResponsBean>> delFamilyNo(@Query("familyNo")String familyNo);

    //军人号
    @GET("jun/getFamilyNoList")
    Observable<BaseResponse<List<FamilyNoListBean>>> getFamilyNoList();

    //取消审核
    @GET("jun/cancelFamilyNo")
    Observable<BaseResponse<NoResponsBean>> cancelFamilyNo();

    //用户确认拒绝
    @GET("jun/userConfirmJunRefuse")
    Observable<BaseResponse<NoResponsBean>> userConfirmJunRefuse();

    //申请军人类型
    @GET("v3/jun/auth/applyJunType")
    Observable<BaseResponse<List<ApplyJunTypeBean>>> applyJunType();

    //招工类型
    @POST("jobInfo/selectJobTypes")
    Observable<BaseResponse<List<JobChoniceBean>>> selectJobTypes();

    //开放区域
    @POST("jobInfo/selectOpenArea")
    Observable<BaseResponse<List<SelectOpenAreaBean>>> selectOpenArea();

    //技能培训列表
    @POST("v3/serviceCenter/skillTrain/selectSkillTrainList")
    Observable<BaseResponse<SelectSkillTrainListBean>> selectSkillTrainList(@Body RequestBody body);

    //服务中心通知数量
    @GET("v3/serviceCenter/home/noticeCount")
    Observable<BaseResponse<Integer>> noticeCount();

    //服务中心首页数据
    @GET("v3/serviceCenter/home/data")
    Observable<BaseResponse<ServiceCenterHomeDataBean>> homeData();

    //技能培训记录
    @POST("v3/serviceCenter/skillTrain/selectSkillTrainRecord")
    Observable<BaseResponse<List<SelectSkillTrainRecordBean>>> selectSkillTrainRecord(@Body RequestBody body);

    //服务中心首页公告
    @GET("v3/serviceCenter/home/notice")
    Observable<BaseResponse<List<HomeNoticeBean>>> homeNotice();

    //技能培训报名
    @POST("v3/serviceCenter/skillTrain/signUpSkillTrain")
    Observable<BaseResponse<String>> signUpSkillTrain(@Body RequestBody body);

    //技能培训详情
    @POST("v3/serviceCenter/skillTrain/loadSkillTrainDetail")
    Observable<BaseResponse<loadSkillTrainDetailBean>> loadSkillTrainDetail(@Body RequestBody body);

    //技能培训信息填写
    @POST("v3/serviceCenter/skillTrain/loadUserInfo")
    Observable<BaseResponse<loadUserInfoBean>> loadUserInfo(@Body RequestBody body);

    //技能培训报名详情
    @POST("v3/serviceCenter/skillTrain/loadSkillTrainSignUpDetail")
    Observable<BaseResponse<loadSkillTrainDetailBean>> loadSkillTrainSignUpDetail(@Body RequestBody body);

    //授权登录
    @POST("v3/serviceCenter/auth/login")
    Observable<BaseResponse<NoResponsBean>> authLogin(@Body RequestBody body);

    //服务中心申请军人类型
    @GET("v3/serviceCenter/auth/applyJunType")
    Observable<BaseResponse<List<ApplyJunTypeBean>>> authApplyJunType();

    //授权数据
    @GET("v3/serviceCenter/auth/data")
    Observable<BaseResponse<ServiceCenterAuthDataBean>> authData();

    //授权信息
    @GET("v3/serviceCenter/auth/info")
    Observable<BaseResponse<AuthInfoBean>> authInfo();

    //退伍授权
    @POST("v3/serviceCenter/auth/retired")
    Observable<BaseResponse<AuthRetiredBean>> authRetired(@Body RequestBody body);

    //帮扶申请
    @POST("v3/serviceCenter/help/add")
    Observable<BaseResponse<HelpInfoBean>> helpAdd(@Body RequestBody body);

    //帮扶记录列表
    @GET("v3/serviceCenter/help/list")
    Observable<BaseResponse<HelpLlistBean>> helpList();

    //帮扶记录列表表单 info
    @GET("v3/serviceCenter/help/info")
    Observable<BaseResponse<HelpInfoBean>> helpInfo();

    //帮扶记录详情 info
    @GET("v3/serviceCenter/help/detail")
    Observable<BaseResponse<HelpInfoBean>> helpDetail(@Query("applyId")String applyId);

    //法律援助
    @POST("v3/lawHelp/submit")
    Observable<BaseResponse<NoResponsBean>> lawHelpsubmit(@Body RequestBody body);


    //退伍权限
    @POST("v3/jun/auth/retired/junAuth")
    Observable<BaseResponse<NoResponsBean>> junAuth(@Body RequestBody body);


    //法律援助列表
    @POST("v3/lawHelp/list")
    Observable<BaseResponse<BizGuideListBean>> lawHelplist(@Body RequestBody body);


    //法律援助详情
    @POST("v3/lawHelp/detail")
    Observable<BaseResponse<BizGuideDetailBean>> lawHelpdetail(@Body RequestBody body);


    //用户发送法律援助消息
    @POST("v3/lawHelp/user/reply")
    Observable<BaseResponse<NoResponsBean>> lawHelpUserReply(@Body RequestBody body);

    //律师发送法律援助消息
    @POST("v3/lawHelp/lawyer/reply")
    Observable<BaseResponse<NoResponsBean>> LawyerReply(@Body RequestBody body);

    //关闭法律援助消息
    @POST("v3/lawHelp/close")
    Observable<BaseResponse<NoResponsBean>> lawHelpReplyClose(@Body RequestBody body);

    //业务首页里面的未读
    @GET("v3/bizGuide/unRead")
    Observable<BaseResponse<String>> unRead();

    //惠农专员发送业务消息
    @POST("v3/bizGuide/teacher/reply")
    Observable<BaseResponse<NoResponsBean>> teacherReply(@Body RequestBody body);

    //律师列表
    @POST("v3/lawHelp/lawyer/list")
    Observable<BaseResponse<lawyerListBean>> lawyerList(@Body RequestBody body);

    //业务指南列表
    @POST("v3/bizGuide/list")
    Observable<BaseResponse<BizGuideListBean>> bizGuideList(@Body RequestBody body);

    //业务指南详情
    @POST("v3/bizGuide/detail")
    Observable<BaseResponse<BizGuideDetailBean>> bizGuideDetail(@Body RequestBody body);

    //用户发起业务指南
    @POST("v3/bizGuide/submit")
    Observable<BaseResponse<NoResponsBean>> bizGuidesubmit(@Body RequestBody body);

    //回复列表
    @POST("v3/lawHelp/listByLawyer")
    Observable<BaseResponse<listByLawyerBean>> listByLawyer(@Body RequestBody body);

    //回复列表
    @POST("v3/bizGuide/listByTeacher")
    Observable<BaseResponse<listByLawyerBean>> listByTeacher(@Body RequestBody body);

    //关闭消息
    @POST("v3/bizGuide/close")
    Observable<BaseResponse<NoResponsBean>> teacherReplyClose(@Body RequestBody body);

    //按类型列表
    @POST("v3/lawHelp/listByType")
    Observable<BaseResponse<ListByTypeBean>> listByType(@Body RequestBody body);

    //业务指南回复
    @POST("v3/bizGuide/reply")
    Observable<BaseResponse<NoResponsBean>> bizGuideReply(@Body RequestBody body);

    //法律援助类型列表
    @GET("v3/lawHelp/typeList")
    Observable<BaseResponse<List<lawHelpTypeListBean>>> lawHelpTypeList();

    //惠农专员查看详情
    @POST("v3/bizGuide/detailByTeacher")
    Observable<BaseResponse<BizGuideDetailBean>> detailByTeacher(@Body RequestBody body);

    //法律援助回复
    @POST("v3/lawHelp/reply")
    Observable<BaseResponse<NoResponsBean>> lawHelpReply(@Body RequestBody body);

    //律师查看详情
    @POST("v3/lawHelp/detailByLawyer")
    Observable<BaseResponse<BizGuideDetailBean>> detailByLawyer(@Body RequestBody body);

    //惠农专员列表
    @POST("v3/bizGuide/teacher/list")
    Observable<BaseResponse<TeacherListBean>> teacherList(@Body RequestBody body);

    //v4/trainVideo/list
    @POST("v4/trainVideo/list")
    Observable<BaseResponse<TeacherListBean>> teacherList2(@Body RequestBody body);






}
