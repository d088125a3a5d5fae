package app.network.api;

import e.a.c_2;

import h.c0;
import h.g0;

import j.y.b_2;
import j.y.d_2;
import j.y.j_2;
import j.y.m;
import j.y.o;
import j.y.p;

import java.util.List;
import java.util.Map;

import yc.com.rthttplibrary.bean.ResultInfo;
import yc.com.socialWork.model.bean.AboutInfo;
import yc.com.socialWork.model.bean.ExamInfoWrapper;
import yc.com.socialWork.model.bean.ImageCreateBean;
import yc.com.socialWork.model.bean.IndexInfo;
import yc.com.socialWork.model.bean.IndexRewardInfo;
import yc.com.socialWork.model.bean.InviteInfo;
import yc.com.socialWork.model.bean.MessageInfo;
import yc.com.socialWork.model.bean.NewsInfo;
import yc.com.socialWork.model.bean.NewsPraiseInfo;
import yc.com.socialWork.model.bean.OrderInfo;
import yc.com.socialWork.model.bean.OrderParamsInfo;
import yc.com.socialWork.model.bean.PaySubjectInfo;
import yc.com.socialWork.model.bean.RewardInfoWrapper;
import yc.com.socialWork.model.bean.RewardPersonInfoWrapper;
import yc.com.socialWork.model.bean.SearchInfo;
import yc.com.socialWork.model.bean.SubjectDetailIndexInfo;
import yc.com.socialWork.model.bean.SubjectErrorInfoWrapper;
import yc.com.socialWork.model.bean.SubjectExerciseInfo;
import yc.com.socialWork.model.bean.SubjectNoteInfo;
import yc.com.socialWork.model.bean.SubjectRecordInfo;
import yc.com.socialWork.model.bean.SubjectTestInfo;
import yc.com.socialWork.model.bean.UserInfo;
import yc.com.socialWork.model.bean.UserToken;
import yc.com.socialWork.model.bean.VersionInfo;

public interface ApiService {

    @d_2
    @m("news/catalogList")
    c_2<ResultInfo<List<NewsInfo>>> getCatalogList(@b_2("token") String token);

    @d_2
    @m("news/newsList")
    c_2<ResultInfo<List<NewsInfo>>> getNewsList(@b_2("is_tj") int is_tj,
                                                       @b_2("catalog_id") String catalog_id,
                                                       @b_2("page") int page, @b_2("pagesize") int pagesize);

    @d_2
    @m("news/newsInfo")
    c_2<ResultInfo<NewsInfo>> getNewsInfo(@b_2("id") String id);

    /**
     * 上传头像，params 为动态表单参数，file 为文件部分
     */
    @j_2
    @m("user/uploadFace")
    c_2<ResultInfo<List<ImageCreateBean>>> uploadFace(@p Map<String, g0> params,@o c0.b_2 file);

    @d_2
    @m("search/index")
    c_2<ResultInfo<List<SearchInfo>>> getSearchIndex(@b_2("app_id") String appKey);

    @d_2
    @m("show/index")
    c_2<ResultInfo<IndexInfo>> getHomeIndex(@b_2("isaddcommon") boolean isaddcommon);

    @d_2
    @m("topic/notesList")
    c_2<ResultInfo<List<SubjectNoteInfo>>> getNotesList(@b_2("catalog_id") String catalog_id, @b_2("page") int page, @b_2("pagesize") int pagesize);

    @d_2
    @m("user/delMyUser")
    c_2<ResultInfo<String>> deleteMyUser(@b_2("app_id") String app_id);

    @d_2
    @m("topic/tagsList")
    c_2<ResultInfo<List<SubjectExerciseInfo>>> getTagsList(@b_2("id") String id, @b_2("catalog_id") String catalog_id);

    @d_2
    @m("topic/index")
    c_2<ResultInfo<SubjectDetailIndexInfo>> getTopicIndex(@b_2("catalog_id") String catalog_id);

    @d_2
    @m("exam/examList")
    c_2<ResultInfo<List<SubjectTestInfo>>> getExamList(@b_2("catalog_id") String catalog_id,
                                                              @b_2("type") Integer type, @b_2("page") int page, @b_2("pagesize") int pagesize);

    @d_2
    @m("show/collectList")
    c_2<ResultInfo<List<SubjectRecordInfo>>> getCollectList(@b_2("log_type") Integer logType, @b_2("catalog_id") String catalog_id,
                                                                      @b_2("page") int page, @b_2("pagesize") int pagesize);

    @d_2
    @m("news/newsZan")
    c_2<ResultInfo<NewsPraiseInfo>> likeNews(@b_2("id") String id);

    @d_2
    @m("show/questionAdd")
    c_2<ResultInfo<String>> addQuestion(@b_2("content") String content);

    @d_2
    @m("user/updPersonalInfo")
    c_2<ResultInfo<UserInfo>> updatePersonalInfo(@b_2("face") String face,
                                                    @b_2("nick_name") String nick_name, @b_2("birthday") String birthday, @b_2("sex") Integer sex, @b_2("slogan") String slogan);

    @d_2
    @m("pay/memberindex")
    c_2<ResultInfo<PaySubjectInfo>> getMemberIndex(@b_2("catalog_id") String catalog_id);

    @d_2
    @m("search/searchList")
    c_2<ResultInfo<List<SearchInfo>>> searchList(@b_2("keyword") String keyword,
                                                        @b_2("search_type") int search_type, @b_2("is_hot") int is_hot, @b_2("hot_id") Integer hot_id, @b_2("page") int page, @b_2("pagesize") int pagesize);

    @d_2
    @m("user/sendsms")
    c_2<ResultInfo<String>> sendSms(@b_2("mobile") String mobile,
                                                   @b_2("send_type") String send_type,
                                           @b_2("isaddcommon") boolean isaddcommon);

    @d_2
    @m("user/verifyMobile")
    c_2<ResultInfo<UserInfo>> verifyMobile(@b_2("mobile") String mobile, @b_2("code") String code);

    @d_2
    @m("user/checkUserToken")
    c_2<ResultInfo<String>> checkUserToken(@b_2("app_id") String app_id);

    @d_2
    @m("user/myUserInfo")
    c_2<ResultInfo<UserInfo>> getMyUserInfo(@b_2("app_id") String app_id);

    @d_2
    @m("topic/repLog")
    c_2<ResultInfo<String>> reportLog(@b_2("log_type") Integer log_type, @b_2("catalog_id") String catalog_id, @b_2("tags_id") String tags_id, @b_2("exam_id") String exam_id, @b_2("exam_type") Integer exam_type);

    @d_2
    @m("show/wrongIndex")
    c_2<ResultInfo<SubjectErrorInfoWrapper>> getWrongIndex(@b_2("catalog_id") String catalog_id, @b_2("log_type") Integer log_type);

    @d_2
    @m("pay/addPay")
    c_2<ResultInfo<OrderParamsInfo>> addPay(@b_2("list_catalog") String list_catalog,
                                                    @b_2("sys_type") int sys_type,
                                                     @b_2("member_id") Integer member_id,
                                                   @b_2("pay_type") int pay_type);

    @d_2
    @m("topic/tagsIndex")
    c_2<ResultInfo<List<SubjectExerciseInfo>>> getTagsIndex(@b_2("catalog_id") String catalog_id);

    @d_2
    @m("user/bindNewMobile")
    c_2<ResultInfo<UserToken>> bindNewMobile(@b_2("mobile") String mobile, @b_2("code") String code);

    @d_2
    @m("user/oneLogin")
    c_2<ResultInfo<UserToken>> oneLogin(@b_2("onetoken") String onetoken);

    @d_2
    @m("user/orderList")
    c_2<ResultInfo<List<OrderInfo>>> getOrderList(@b_2("page") int page, @b_2("pagesize") int pagesize);

    @d_2
    @m("invite/index")
    c_2<ResultInfo<InviteInfo>> getInviteIndex(@b_2("app_id") String app_id);

    @d_2
    @m("show/noticeList")
    c_2<ResultInfo<List<MessageInfo>>> getNoticeList(@b_2("uid") String uid);

    @d_2
    @m("show/noticeInfo")
    c_2<ResultInfo<MessageInfo>> getNoticeInfo(@b_2("id") Integer id);

    @d_2
    @m("search/helpList")
    c_2<ResultInfo<List<NewsInfo>>> getHelpList(@b_2("app_id") String app_id);

    @d_2
    @m("search/helpInfo")
    c_2<ResultInfo<NewsInfo>> getHelpInfo(@b_2("help_id") String id);

    @d_2
    @m("topic/getTopicLog")
    c_2<ResultInfo<List<SubjectRecordInfo>>> getTopicLog(@b_2("catalog_id") String catalog_id, @b_2("log_type") Integer logType,
                                                                @b_2("page") int page,@b_2("pagesize") int pagesize);

    @d_2
    @m("show/collectIndex")
    c_2<ResultInfo<List<SubjectRecordInfo>>> getCollectIndex(@b_2("page") int page,@b_2("pagesize") int pagesize);

    @d_2
    @m("exam/examIndex")
    c_2<ResultInfo<ExamInfoWrapper>> getExamIndex(@b_2("exam_id") String exam_id);

    @d_2
    @m("invite/invitestats")
    c_2<ResultInfo<String>> getInviteStats(@b_2("invite_code") String invite_code, @b_2("type") int type);

    @d_2
    @m("invite/awardinfo")
    c_2<ResultInfo<IndexRewardInfo>> getAwardInfo(@b_2("app_id") String app_id);

    @d_2
    @m("invite/inviteList")
    c_2<ResultInfo<RewardPersonInfoWrapper>> getInviteList(@b_2("page") int page, @b_2("pagesize") int pagesize);

    @d_2
    @m("invite/awardList")
    c_2<ResultInfo<RewardInfoWrapper>> getAwardList(@b_2("page") int page, @b_2("pagesize") int pagesize);

    @d_2
    @m("invite/getaward")
    c_2<ResultInfo<String>> claimAward(@b_2("award_id") Integer award_id, @b_2("catalog_id") Integer catalog_id);

    @d_2
    @m("topic/updStudy")
    c_2<ResultInfo<SubjectDetailIndexInfo>> updateStudy(@b_2("catalog_id") String catalog_id, @b_2("study_sec") Long study_sec);

    @d_2
    @m("show/aboutus")
    c_2<ResultInfo<AboutInfo>> getAboutUs(@b_2("app_id") String app_id);

    @d_2
    @m("topic/delNotes")
    c_2<ResultInfo<String>> deleteNotes(@b_2("info_id") String info_id);

    @d_2
    @m("user/codelogin")
    c_2<ResultInfo<UserToken>> loginByCode(@b_2("mobile") String mobile, @b_2("code") String code, @b_2("sys_type") int sys_type);

    @d_2
    @m("search/upversion")
    c_2<ResultInfo<VersionInfo>> checkUpdate(@b_2("agent_id") String agent_id);
}
