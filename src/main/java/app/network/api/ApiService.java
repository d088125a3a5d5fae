/*
 * Describes the HTTP endpoints the app calls, for Retrofit to turn into a client. Every method
 * POSTs to a path resolved against the base URL of the Retrofit instance. Each form field is named
 * by its @Field annotation, not by the Java parameter name. Each method returns a Flowable of
 * ResultInfo wrapping the typed payload, which needs an RxJava call adapter on that Retrofit
 * instance. The request goes out when the Flowable is subscribed. A null argument leaves that
 * field out of the form body.
 */
package app.network.api;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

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

    /**
     * The single token field makes up the whole form body.
     */
    @FormUrlEncoded
    @POST("news/catalogList")
    Flowable<ResultInfo<List<NewsInfo>>> getCatalogList(@Field("token") String token);

    /**
     * page and pagesize are primitives, so both are always sent, even as 0. A null catalog_id is
     * simply omitted.
     */
    @FormUrlEncoded
    @POST("news/newsList")
    Flowable<ResultInfo<List<NewsInfo>>> getNewsList(@Field("is_tj") int is_tj,
                                                       @Field("catalog_id") String catalog_id,
                                                       @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Returns a single NewsInfo rather than a list; this is the same type that NewsDao caches
     * locally.
     */
    @FormUrlEncoded
    @POST("news/newsInfo")
    Flowable<ResultInfo<NewsInfo>> getNewsInfo(@Field("id") String id);

    /**
     * 上传头像，params 为动态表单参数，file 为文件部分
     */
    @Multipart
    @POST("user/uploadFace")
    Flowable<ResultInfo<List<ImageCreateBean>>> uploadFace(@PartMap Map<String, RequestBody> params,@Part MultipartBody.Part file);

    /**
     * The Java parameter is named appKey, but it goes out under the field name app_id.
     */
    @FormUrlEncoded
    @POST("search/index")
    Flowable<ResultInfo<List<SearchInfo>>> getSearchIndex(@Field("app_id") String appKey);

    /**
     * A boolean field is written into the form as the text true or false.
     */
    @FormUrlEncoded
    @POST("show/index")
    Flowable<ResultInfo<IndexInfo>> getHomeIndex(@Field("isaddcommon") boolean isaddcommon);

    @FormUrlEncoded
    @POST("topic/notesList")
    Flowable<ResultInfo<List<SubjectNoteInfo>>> getNotesList(@Field("catalog_id") String catalog_id, @Field("page") int page, @Field("pagesize") int pagesize);

    @FormUrlEncoded
    @POST("user/delMyUser")
    Flowable<ResultInfo<String>> deleteMyUser(@Field("app_id") String app_id);

    @FormUrlEncoded
    @POST("topic/tagsList")
    Flowable<ResultInfo<List<SubjectExerciseInfo>>> getTagsList(@Field("id") String id, @Field("catalog_id") String catalog_id);

    @FormUrlEncoded
    @POST("topic/index")
    Flowable<ResultInfo<SubjectDetailIndexInfo>> getTopicIndex(@Field("catalog_id") String catalog_id);

    /**
     * type is a boxed Integer, so passing null drops the type field, while page and pagesize are
     * always present.
     */
    @FormUrlEncoded
    @POST("exam/examList")
    Flowable<ResultInfo<List<SubjectTestInfo>>> getExamList(@Field("catalog_id") String catalog_id,
                                                              @Field("type") Integer type, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Uses the same paging pair as the other list calls. A null log_type or catalog_id is left out
     * of the request.
     */
    @FormUrlEncoded
    @POST("show/collectList")
    Flowable<ResultInfo<List<SubjectRecordInfo>>> getCollectList(@Field("log_type") Integer logType, @Field("catalog_id") String catalog_id,
                                                                      @Field("page") int page, @Field("pagesize") int pagesize);

    @FormUrlEncoded
    @POST("news/newsZan")
    Flowable<ResultInfo<NewsPraiseInfo>> likeNews(@Field("id") String id);

    @FormUrlEncoded
    @POST("show/questionAdd")
    Flowable<ResultInfo<String>> addQuestion(@Field("content") String content);

    /**
     * Each profile field may be null and is then omitted. For example, passing only a nick_name
     * sends just that one field.
     */
    @FormUrlEncoded
    @POST("user/updPersonalInfo")
    Flowable<ResultInfo<UserInfo>> updatePersonalInfo(@Field("face") String face,
                                                    @Field("nick_name") String nick_name, @Field("birthday") String birthday, @Field("sex") Integer sex, @Field("slogan") String slogan);

    @FormUrlEncoded
    @POST("pay/memberindex")
    Flowable<ResultInfo<PaySubjectInfo>> getMemberIndex(@Field("catalog_id") String catalog_id);

    /**
     * hot_id is the only nullable field here. search_type, is_hot, page and pagesize are ints and
     * always sent, so a zero goes out as 0 rather than being dropped.
     */
    @FormUrlEncoded
    @POST("search/searchList")
    Flowable<ResultInfo<List<SearchInfo>>> searchList(@Field("keyword") String keyword,
                                                        @Field("search_type") int search_type, @Field("is_hot") int is_hot, @Field("hot_id") Integer hot_id, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * The boolean isaddcommon is sent as the text true or false, alongside the mobile and
     * send_type strings.
     */
    @FormUrlEncoded
    @POST("user/sendsms")
    Flowable<ResultInfo<String>> sendSms(@Field("mobile") String mobile,
                                                   @Field("send_type") String send_type,
                                           @Field("isaddcommon") boolean isaddcommon);

    @FormUrlEncoded
    @POST("user/verifyMobile")
    Flowable<ResultInfo<UserInfo>> verifyMobile(@Field("mobile") String mobile, @Field("code") String code);

    @FormUrlEncoded
    @POST("user/checkUserToken")
    Flowable<ResultInfo<String>> checkUserToken(@Field("app_id") String app_id);

    @FormUrlEncoded
    @POST("user/myUserInfo")
    Flowable<ResultInfo<UserInfo>> getMyUserInfo(@Field("app_id") String app_id);

    /**
     * Five fields, and any null one is omitted from the body. For example, a null exam_id and
     * exam_type send only log_type, catalog_id and tags_id.
     */
    @FormUrlEncoded
    @POST("topic/repLog")
    Flowable<ResultInfo<String>> reportLog(@Field("log_type") Integer log_type, @Field("catalog_id") String catalog_id, @Field("tags_id") String tags_id, @Field("exam_id") String exam_id, @Field("exam_type") Integer exam_type);

    @FormUrlEncoded
    @POST("show/wrongIndex")
    Flowable<ResultInfo<SubjectErrorInfoWrapper>> getWrongIndex(@Field("catalog_id") String catalog_id, @Field("log_type") Integer log_type);

    /**
     * sys_type and pay_type are ints and always sent, while member_id is boxed, so null leaves it
     * out. list_catalog travels as one string field.
     */
    @FormUrlEncoded
    @POST("pay/addPay")
    Flowable<ResultInfo<OrderParamsInfo>> addPay(@Field("list_catalog") String list_catalog,
                                                    @Field("sys_type") int sys_type,
                                                     @Field("member_id") Integer member_id,
                                                   @Field("pay_type") int pay_type);

    @FormUrlEncoded
    @POST("topic/tagsIndex")
    Flowable<ResultInfo<List<SubjectExerciseInfo>>> getTagsIndex(@Field("catalog_id") String catalog_id);

    /**
     * Returns a UserToken, like oneLogin and loginByCode, rather than the UserInfo that
     * verifyMobile returns.
     */
    @FormUrlEncoded
    @POST("user/bindNewMobile")
    Flowable<ResultInfo<UserToken>> bindNewMobile(@Field("mobile") String mobile, @Field("code") String code);

    @FormUrlEncoded
    @POST("user/oneLogin")
    Flowable<ResultInfo<UserToken>> oneLogin(@Field("onetoken") String onetoken);

    /**
     * Sends only the paging pair, with no other fields in the form.
     */
    @FormUrlEncoded
    @POST("user/orderList")
    Flowable<ResultInfo<List<OrderInfo>>> getOrderList(@Field("page") int page, @Field("pagesize") int pagesize);

    @FormUrlEncoded
    @POST("invite/index")
    Flowable<ResultInfo<InviteInfo>> getInviteIndex(@Field("app_id") String app_id);

    @FormUrlEncoded
    @POST("show/noticeList")
    Flowable<ResultInfo<List<MessageInfo>>> getNoticeList(@Field("uid") String uid);

    /**
     * Unlike getNoticeList, which sends a string uid, this sends an Integer id; a null id omits
     * the field.
     */
    @FormUrlEncoded
    @POST("show/noticeInfo")
    Flowable<ResultInfo<MessageInfo>> getNoticeInfo(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("search/helpList")
    Flowable<ResultInfo<List<NewsInfo>>> getHelpList(@Field("app_id") String app_id);

    /**
     * The Java parameter id is sent under the field name help_id.
     */
    @FormUrlEncoded
    @POST("search/helpInfo")
    Flowable<ResultInfo<NewsInfo>> getHelpInfo(@Field("help_id") String id);

    /**
     * Takes the same fields as getCollectList, but with catalog_id first. Retrofit matches fields
     * by their annotation, so argument order matters only to callers.
     */
    @FormUrlEncoded
    @POST("topic/getTopicLog")
    Flowable<ResultInfo<List<SubjectRecordInfo>>> getTopicLog(@Field("catalog_id") String catalog_id, @Field("log_type") Integer logType,
                                                                @Field("page") int page,@Field("pagesize") int pagesize);

    @FormUrlEncoded
    @POST("show/collectIndex")
    Flowable<ResultInfo<List<SubjectRecordInfo>>> getCollectIndex(@Field("page") int page,@Field("pagesize") int pagesize);

    @FormUrlEncoded
    @POST("exam/examIndex")
    Flowable<ResultInfo<ExamInfoWrapper>> getExamIndex(@Field("exam_id") String exam_id);

    @FormUrlEncoded
    @POST("invite/invitestats")
    Flowable<ResultInfo<String>> getInviteStats(@Field("invite_code") String invite_code, @Field("type") int type);

    @FormUrlEncoded
    @POST("invite/awardinfo")
    Flowable<ResultInfo<IndexRewardInfo>> getAwardInfo(@Field("app_id") String app_id);

    @FormUrlEncoded
    @POST("invite/inviteList")
    Flowable<ResultInfo<RewardPersonInfoWrapper>> getInviteList(@Field("page") int page, @Field("pagesize") int pagesize);

    @FormUrlEncoded
    @POST("invite/awardList")
    Flowable<ResultInfo<RewardInfoWrapper>> getAwardList(@Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * Both ids are Integer here, while most other endpoints send catalog_id as a String. A null
     * value omits that field.
     */
    @FormUrlEncoded
    @POST("invite/getaward")
    Flowable<ResultInfo<String>> claimAward(@Field("award_id") Integer award_id, @Field("catalog_id") Integer catalog_id);

    /**
     * study_sec is a Long, written as its decimal text, and a null value omits it. The reply type
     * is the same SubjectDetailIndexInfo that getTopicIndex returns.
     */
    @FormUrlEncoded
    @POST("topic/updStudy")
    Flowable<ResultInfo<SubjectDetailIndexInfo>> updateStudy(@Field("catalog_id") String catalog_id, @Field("study_sec") Long study_sec);

    @FormUrlEncoded
    @POST("show/aboutus")
    Flowable<ResultInfo<AboutInfo>> getAboutUs(@Field("app_id") String app_id);

    @FormUrlEncoded
    @POST("topic/delNotes")
    Flowable<ResultInfo<String>> deleteNotes(@Field("info_id") String info_id);

    /**
     * sys_type is a primitive int and is always sent, as in addPay.
     */
    @FormUrlEncoded
    @POST("user/codelogin")
    Flowable<ResultInfo<UserToken>> loginByCode(@Field("mobile") String mobile, @Field("code") String code, @Field("sys_type") int sys_type);

    /**
     * agent_id is the only field sent, and the payload comes back as a VersionInfo.
     */
    @FormUrlEncoded
    @POST("search/upversion")
    Flowable<ResultInfo<VersionInfo>> checkUpdate(@Field("agent_id") String agent_id);
}
