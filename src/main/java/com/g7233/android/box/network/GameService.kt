/*
 * Declares the app's HTTP API as a Retrofit interface. Each method maps one request to an RxJava
 * Observable of a response model. Many paths serve several methods that differ only in the "ac"
 * query or form value. A Kotlin default argument usually fixes that value, so callers pass ids,
 * pages and the access token while the action follows from the method they chose. Nearly every
 * request carries an "access_token". The companion get() returns the implementation built by
 * ApiTool, and no request goes out until the returned Observable is subscribed.
 */
package com.g7233.android.box.network

import com.g7233.android.box.model.BaseModel
import com.g7233.android.box.model.ClassModel
import com.g7233.android.box.model.CoinShopDetail
import com.g7233.android.box.model.CoinShopModel
import com.g7233.android.box.model.DataModel
import com.g7233.android.box.model.DownloadModel
import com.g7233.android.box.model.FavModel
import com.g7233.android.box.model.ForumDetailModel
import com.g7233.android.box.model.ForumModel
import com.g7233.android.box.model.ForumSectionModel
import com.g7233.android.box.model.ForumUserHomeModel
import com.g7233.android.box.model.GameCommentModel
import com.g7233.android.box.model.GameDetailModel
import com.g7233.android.box.model.HelpModel
import com.g7233.android.box.model.HomeModel
import com.g7233.android.box.model.LoginModel
import com.g7233.android.box.model.MessageModel
import com.g7233.android.box.model.NavModel
import com.g7233.android.box.model.NoticeModel
import com.g7233.android.box.model.ProfileListModel
import com.g7233.android.box.model.ProfileModel
import com.g7233.android.box.model.RankModel
import com.g7233.android.box.model.ReadMessageModel
import com.g7233.android.box.model.SmsCode
import com.g7233.android.box.model.TodayTaskItem
import com.g7233.android.box.model.TokenModel
import com.g7233.android.box.model.VersionModel

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Kotlin fills in default arguments on the caller's side before the Retrofit proxy is invoked, so
 * the proxy always receives a concrete value for every defaulted parameter.
 */
interface GameService {
    /**
     * appid and secret travel as plain query parameters. A null source makes Retrofit leave the
     * "source" parameter out of the URL.
     */
    @GET("gettoken")
    fun getToken(
        @Query("ac") ac: String = "gettoken", @Query("appid") appId: String = "YOUR_APP_ID", @Query(
            "source"
        ) source: String?, @Query("access_token") token: String = "", @Query("secret") secret:
        String = "YOUR_APP_SECRET"
    ): Observable<TokenModel>

    /**
     * The leading slash makes "/app" resolve from the host root rather than under the base URL's
     * path, unlike relative paths such as "list". This one path serves home, download and detail
     * requests, chosen by "ac".
     */
    @GET("/app")
    fun getHome(
        @Query("ac") ac: String = "home", @Query(
            "access_token"
        ) token: String?
    ): Observable<HomeModel>

    /**
     * Keeps ac "home" like getHome. type "list" plus a page number asks for the paged
     * continuation, and page defaults to 1.
     */
    @GET("/app")
    fun getHomeMore(
        @Query("ac") ac: String = "home", @Query("type") type: String = "list", @Query(
            "page"
        ) page: Int = 1, @Query("access_token") token: String?
    ): Observable<HomeModel>

    /**
     * "list" has no leading slash, so Retrofit appends it to the base URL's path. A null token
     * drops "access_token" from the query.
     */
    @GET("list")
    fun getNav(
        @Query("type") type: String, @Query(
            "access_token"
        ) token: String?
    ): Observable<NavModel>

    /**
     * Uses the same "list" path as getNav but adds page and a fixed ac, and parses the reply as
     * RankModel instead of NavModel.
     */
    @GET("list")
    fun getNavMore(
        @Query("type") type: String, @Query("access_token") token: String?, @Query(
            "page"
        ) page: Int, @Query("ac") ac: String = "1"
    )
            : Observable<RankModel>

    /**
     * Here "ac" carries the ordering key passed by the caller rather than a fixed action word.
     */
    @GET("ranking")
    fun getRank(
        @Query("ac") orderBy: String, @Query("access_token") token: String?, @Query(
            "page"
        ) page: Int
    ): Observable<RankModel>

    /**
     * The "idd" value arrives through the parameter named diff. Together with id it picks the item
     * whose download data is returned, and ac defaults to "down" on the shared "/app" path.
     */
    @GET("/app")
    fun getDownloadUrl(
        @Query("id") id: String, @Query("idd") diff: String, @Query("ac") ac: String =
            "down", @Query("access_token") token: String?
    ): Observable<DownloadModel>

    /**
     * The pkgname default is two literals joined by "+", which yields the same string
     * getGameDetail uses as its default.
     */
    @GET("version")
    fun checkUpdate(
        @Query("access_token") token: String, @Query("pkgname") pkgName: String = "com" +
                ".g7233.android"
    ): Observable<VersionModel>

    /**
     * The reply is parsed as HomeModel, the same type as the home screen endpoints.
     */
    @GET("guge")
    fun getGpsList(@Query("access_token") token: String?): Observable<HomeModel>

    /**
     * ac defaults to "class" here. getListForClass uses the same path with "list", an idd and a
     * page.
     */
    @GET("class")
    fun getClass(@Query("ac") ac: String = "class", @Query("access_token") token: String?): Observable<ClassModel>

    /**
     * cls is nullable. When it is null, "idd" is omitted and only page, token and ac are sent.
     */
    @GET("class")
    fun getListForClass(
        @Query("idd") cls: String?, @Query("page") page: Int,
        @Query("access_token") token: String?
        , @Query("ac") ac: String = "list"
    ): Observable<RankModel>

    /**
     * Shares the "search" path with searchGame. ac "hotsearch" selects this variant, whose reply
     * is parsed as ClassModel.
     */
    @GET("search")
    fun getHotSearch(
        @Query("access_token") token: String, @Query("ac") ac: String = "hotsearch"
    ): Observable<ClassModel>

    /**
     * ac defaults to "new". The token may be null, in which case it is dropped from the query.
     */
    @GET("help")
    fun getHelp(@Query("ac") ac: String = "new", @Query("access_token") token: String?):
            Observable<HelpModel>

    /**
     * List, detail and exchange all share the "jinbishop" path. ac "list", "view" or "exchange"
     * picks the operation.
     */
    @GET("jinbishop")
    fun getCoinShopList(@Query("access_token") token: String, @Query("ac") ac: String =
        "list"): Observable<CoinShopModel>

    /**
     * goodsId is sent as "id". When either it or the token is null, that parameter is left out.
     */
    @GET("jinbishop")
    fun getCoinShopDetail(@Query("access_token") token: String?, @Query("id") goodsId:
    String?, @Query(
        "ac"
    ) ac: String = "view"): Observable<CoinShopDetail>

    /**
     * Form-encoded POST with ac chosen by the caller. A null code or mobile is left out of the
     * body instead of being sent empty.
     */
    @POST("login/")
    @FormUrlEncoded
    fun login(
        @Field("ac") ac: String, @Field("code") code: String?, @Field(
            "mobile"
        ) mobile: String?, @Field("access_token") token: String
    ): Observable<LoginModel>

    /**
     * page is always sent. keyword is nullable and is omitted when null.
     */
    @GET("search")
    fun searchGame(
        @Query("access_token") token: String?, @Query("keyword") keyword:
        String?, @Query("page") page: Int
    ): Observable<RankModel>

    /**
     * Logs in with a single mobile_token field in place of the mobile and code fields that login
     * sends.
     */
    @POST("verifylogin/")
    @FormUrlEncoded
    fun oneKeyLogin(
        @Field("mobile_token") key: String, @Field("access_token") token: String
    ): Observable<LoginModel>

    /**
     * Both mobile and token are non-null, so the request always carries both query parameters.
     */
    @GET("smscode")
    fun getSmsCode(
        @Query("mobile") mobile: String, @Query(
            "access_token"
        ) token: String
    ): Observable<SmsCode>

    /**
     * page defaults to 1, so a caller that passes only id and token gets the first page of the
     * result.
     */
    @GET("mydown")
    fun checkDownload(
        @Query("id") id: String, @Query("page") page: Int = 1, @Query("access_token") access_token: String?
    ): Observable<FavModel>

    /**
     * Listing and reading messages share "mysms". ac "list" here and "view" in readMessage switch
     * between them.
     */
    @GET("mysms")
    fun myMessageList(
        @Query("page") page: Int, @Query("ac") ac: String = "list", @Query("access_token") token: String?
    ): Observable<MessageModel>

    /**
     * The inner slash keeps this path relative, so it resolves under the base URL's path like the
     * other relative paths.
     */
    @GET("my/notice")
    fun myMessageNotice(@Query("access_token") token: String?): Observable<NoticeModel>

    /**
     * id selects the message to return, and ac defaults to "view".
     */
    @GET("mysms")
    fun readMessage(
        @Query("id") id: String, @Query("ac") ac: String = "view", @Query(
            "access_token"
        ) token: String?
    ): Observable<ReadMessageModel>

    /**
     * Pages through the user's own comments and parses them into the same GameCommentModel the
     * game comment calls use.
     */
    @GET("mycomment")
    fun myCommentList(
        @Query("page") page: Int, @Query("ac") ac: String = "list", @Query(
            "access_token"
        ) token: String?
    ): Observable<GameCommentModel>

    /**
     * Reads the list from "mrrw" without an ac. reportTodayTask calls the same path with an ac
     * supplied by the caller.
     */
    @GET("mrrw")
    fun todayTask(@Query("access_token") token: String): Observable<DataModel<TodayTaskItem>>

    /**
     * favId defaults to an empty string, which is still sent as an empty "favid" parameter; only a
     * null value would drop it.
     */
    @GET("myfav")
    fun myFav(
        @Query("ac") ac: String = "list", @Query("favid") favId: String = "", @Query(
            "page"
        ) page: Int = 1, @Query("access_token") token: String
    ): Observable<FavModel>

    /**
     * The caller decides what ac to report, and the reply carries only BaseModel fields.
     */
    @GET("mrrw")
    fun reportTodayTask(
        @Query("ac") ac: String, @Query("access_token") token: String
    ): Observable<BaseModel>

    /**
     * With ac "view" on "/app", id and idd select the game. pkgname goes along with the same
     * default as checkUpdate.
     */
    @GET("/app")
    fun getGameDetail(
        @Query("ac") ac: String = "view", @Query("id") id: String, @Query
        ("idd") idd: String, @Query("pkgname") pkgName: String = "com.g7233.android",
        @Query("access_token") token: String
    ): Observable<GameDetailModel>

    /**
     * The caller supplies the action here, whereas the other "comment" methods fix ac with a
     * default. page defaults to 1.
     */
    @GET("comment")
    fun getCommentList(
        @Query("ac") action: String, @Query("id") id: String,
        @Query("idd") idd: String, @Query("page") page: Int = 1, @Query("access_token") access_token: String
    ): Observable<GameCommentModel>

    /**
     * Returns the replies under one comment, named by commentid inside the item given by id and
     * idd.
     */
    @GET("comment")
    fun getReplyList(
        @Query("page") page: Int, @Query("id") id: String,
        @Query("idd") idd: String, @Query("ac") ac: String = "replylist", @Query
        ("commentid") commentid: String, @Query("access_token") token: String
    ): Observable<GameCommentModel>

    /**
     * Content and the optional image go in the query string, so they are URL-encoded into the
     * request line. A null img leaves out "img".
     */
    @GET("comment")
    fun addComment(
        @Query("ac") ac: String = "addcomment",
        @Query("id") id: String,
        @Query("idd") idd: String,
        @Query("img") img: String? = null,
        @Query("content") content: String,
        @Query("access_token") access_token: String
    ): Observable<GameCommentModel>

    /**
     * Same parameters as addComment plus commentid, which names the comment the new reply belongs
     * to.
     */
    @GET("comment")
    fun addReply(
        @Query("ac") ac: String = "addreply",
        @Query("id") id: String,
        @Query("idd") idd: String, @Query(
            "img"
        ) img: String? = null,
        @Query("content") content: String,
        @Query("commentid") commentid: String,
        @Query("access_token") access_token: String
    ): Observable<GameCommentModel>

    /**
     * Replies with BaseModel, while the forum counterpart zanForumComment parses a
     * GameCommentModel.
     */
    @GET("comment")
    fun addZan(
        @Query("ac") ac: String = "addzan",
        @Query("id") id: String,
        @Query("idd") idd: String,
        @Query("commentid") commentid: String,
        @Query("access_token") token: String
    ): Observable<BaseModel>

    /**
     * id and idd name the item. ac defaults to "addfav".
     */
    @GET("fav")
    fun addFav(
        @Query("ac") ac: String = "addfav", @Query("id") id: String, @Query("idd") idd: String, @Query
        ("access_token") token: String
    ): Observable<BaseModel>

    /**
     * Only the token is sent, and the reply carries BaseModel fields.
     */
    @GET("logoff")
    fun logoff(@Query("access_token") token: String): Observable<BaseModel>

    /**
     * Sends only the token to "my/signin" and parses BaseModel.
     */
    @GET("my/signin")
    fun checkIn(@Query("access_token") token: String): Observable<BaseModel>

    /**
     * Form-encoded POST. mobile and code default to empty strings, so a bind that omits them still
     * sends both fields with empty values. ac selects what is bound.
     */
    @POST("bind/")
    @FormUrlEncoded
    fun bindSocial(
        @Field("mobile") mobile: String =
        "", @Field("code") code: String = "", @Field("ac") ac: String, @Field
        ("access_token") token: String
    ): Observable<BaseModel>

    /**
     * mobile defaults to an empty string and is still sent as an empty value. ac is chosen by the
     * caller.
     */
    @GET("unbind")
    fun unbindSocial(
        @Query("mobile") mobile: String = "", @Query(
            "ac"
        ) ac: String, @Query("access_token") token: String
    ): Observable<BaseModel>

    /**
     * Shares "profile" with editProfile. ac "view" reads the profile, and a null token is dropped.
     */
    @GET("profile")
    fun getProfile(
        @Query("ac") ac: String = "view", @Query(
            "access_token"
        ) token: String?
    ): Observable<ProfileModel>

    /**
     * ac chosen by the caller picks the edit. content and idNum default to empty strings, and the
     * reply is parsed as ProfileModel like the read.
     */
    @GET("profile")
    fun editProfile(
        @Query("ac") ac: String, @Query("content") content: String =
            "", @Query
            ("idnum") idNum: String = "", @Query("access_token") access_token: String
    ): Observable<ProfileModel>

    /**
     * The caller's ac selects which forum listing is paged. The token may be null.
     */
    @GET("forum")
    fun forum(
        @Query("ac") ac: String, @Query("page") page: Int,
        @Query("access_token") token: String?
    ): Observable<ForumModel>

    /**
     * The idd value comes from diff, and ac defaults to "banzhu".
     */
    @GET("forum")
    fun forumBanzhu(
        @Query("idd") diff: String,
        @Query("ac") ac: String = "banzhu",
        @Query("access_token") token: String
    ): Observable<ForumSectionModel>

    /**
     * Uses the same "forum" path with ac "addfollow" for the section given by diff.
     */
    @GET("forum")
    fun followForumSection(
        @Query("idd") diff: String,
        @Query("ac") ac: String = "addfollow", @Query("access_token") token: String
    ): Observable<BaseModel>

    /**
     * ordering and ordertime both default to 0. The page is passed as pageValue and the token as
     * key, but they go out under "page" and "access_token".
     */
    @GET("forum")
    fun forumSectionList(
        @Query("idd") diff: String, @Query("ac") ac: String = "sectionlist", @Query
        ("ordering") ordering: Int = 0, @Query("ordertime") ordertime: Int = 0,
        @Query("page") pageValue: Int, @Query("access_token") key: String

    ): Observable<ForumSectionModel>

    /**
     * content and fileurl are nullable and left out of the form when null, so an edit can send
     * just id, ac and token.
     */
    @POST("forum/edit/")
    @FormUrlEncoded
    fun editForum(
        @Field("id") id: String,
        @Field("ac") ac: String,
        @Field("content") content: String? = null,
        @Field("fileurl") remoteFiles: String? = null, @Field("access_token") token: String
    ): Observable<BaseModel>

    /**
     * Posts new content into the section named by diff. fileurl is optional and omitted when null.
     */
    @POST("forum/push/")
    @FormUrlEncoded
    fun pushForum(
        @Field("idd") diff: String,
        @Field("content") content: String,
        @Field("fileurl") remoteFiles: String? = null, @Field("access_token") token: String
    ): Observable<BaseModel>

    /**
     * The "idd" value comes from remoteIfFile, and typeid defaults to 1. A null fileurl is left
     * out.
     */
    @GET("forum/jubao/")
    fun reportForum(
        @Query("idd") remoteIfFile: String,
        @Query("typeid") reportId: Int = 1, @Query(
            "content"
        ) content: String, @Query("fileurl") remoteFile: String? = null, @Query("access_token") access_token: String
    ): Observable<BaseModel>

    /**
     * ac defaults to "all" and ordering to 0. page is required for each call.
     */
    @GET("forum/view")
    fun forumDetail(
        @Query("id") id: String, @Query("ac") ac: String = "all", @Query
        ("page") page: Int, @Query("ordering") order: Int = 0, @Query("access_token") token: String
    ): Observable<ForumDetailModel>

    /**
     * Follows the post named by id within idd, with ac defaulting to "addfollow".
     */
    @GET("forum/follow/")
    fun followForum(
        @Query("id") id: String, @Query("idd") idd: String, @Query("ac") ac: String =
            "addfollow", @Query("access_token") token: String
    ): Observable<BaseModel>

    /**
     * Shares "forum/view" with forumDetail but defaults ac to "addzan" and parses BaseModel.
     */
    @GET("forum/view")
    fun operateForum(
        @Query("id") id: String, @Query("ac") ac: String = "addzan", @Query("access_token") token: String
    ): Observable<BaseModel>

    /**
     * The reply list is keyed only by commentid, with no id or idd, unlike getReplyList.
     */
    @GET("forum/comment")
    fun getForumReplyList(
        @Query("page") page: Int, @Query("commentid") cmtId: String, @Query
        ("ac") ac: String = "replylist", @Query("access_token") token: String
    ):
            Observable<GameCommentModel>

    /**
     * Mirrors addComment on the "forum/comment" path, with content and optional img in the query
     * string.
     */
    @GET("forum/comment")
    fun addForumComment(
        @Query("ac") ac: String = "addcomment",
        @Query("id") id: String,
        @Query("idd") idd: String,
        @Query("img") img: String? = null,
        @Query("content") content: String,
        @Query("access_token") access_token: String
    ): Observable<GameCommentModel>

    /**
     * Mirrors addReply on the forum path. commentid names the parent comment.
     */
    @GET("forum/comment")
    fun addForumCommentReply(
        @Query("ac") ac: String = "addreply",
        @Query("id") id: String,
        @Query("idd") idd: String, @Query(
            "img"
        ) img: String? = null,
        @Query("content") content: String,
        @Query("commentid") commentid: String,
        @Query("access_token") access_token: String
    ): Observable<GameCommentModel>

    /**
     * Same path and parameters as the other forum comment actions. ac "addzan" selects this one.
     */
    @GET("forum/comment")
    fun zanForumComment(
        @Query("ac") ac: String = "addzan",
        @Query("id") id: String,
        @Query("idd") idd: String, @Query
        ("commentid") commentid: String,
        @Query("access_token") token: String
    ): Observable<GameCommentModel>

    /**
     * Needs only commentid and token. ac defaults to "delcomment".
     */
    @GET("forum/comment")
    fun delForumComment(
        @Query("ac") ac: String = "delcomment",
        @Query("commentid") commentid: String, @Query("access_token") token: String
    ): Observable<GameCommentModel>

    /**
     * Pages forum search results. keyword and token are nullable and dropped when null.
     */
    @GET("forum/search")
    fun searchForum(
        @Query("access_token") token: String?, @Query("keyword") keyword: String?, @Query
        ("page") page: Int
    ): Observable<ForumModel>

    /**
     * The "lianxi" value is passed through a parameter named cmtId. It and content are omitted
     * when null, while title and version are always sent.
     */
    @GET("feedback")
    fun feedback(
        @Query("access_token") token: String?, @Query("title") title: String, @Query
        ("version") version: String, @Query("content") content: String?, @Query(
            "lianxi"
        ) cmtId: String?
    ): Observable<BaseModel>

    /**
     * Pages the current user's forum posts, returned as ForumModel.
     */
    @GET("my/forum")
    fun myForumList(
        @Query("page") page: Int,
        @Query("access_token") token: String?
    ): Observable<ForumModel>

    /**
     * The user id goes out under the key "useid" as written. action defaults to "list".
     */
    @GET("forum/userhome")
    fun getUserHome(
        @Query("useid") userId: String, @Query("ac") action: String = "list", @Query
        ("page") page: Int, @Query("access_token") access_token: String?
    ): Observable<ForumUserHomeModel>

    /**
     * Pages the followed forums and parses them like the other forum lists.
     */
    @GET("my/followforum")
    fun myFollowForum(@Query("page") page: Int, @Query("access_token") token: String?):
            Observable<ForumModel>

    /**
     * Sends an Int id to "forum/userhome". Only ac "addfollow" distinguishes it from addFriend.
     */
    @GET("forum/userhome")
    fun followUserHome(
        @Query("id") usedId: Int, @Query("ac") ac: String = "addfollow", @Query
        ("access_token") token: String?
    ): Observable<BaseModel>

    /**
     * Same request shape as followUserHome, with ac "addfriend".
     */
    @GET("forum/userhome")
    fun addFriend(
        @Query("id") usedId: Int, @Query("ac") ac: String = "addfriend", @Query
        ("access_token") token: String?
    ): Observable<BaseModel>

    /**
     * The message text is sent as the "content" query parameter to the user named by id.
     */
    @GET("forum/userhome")
    fun sendUserMessage(
        @Query("id") id: String, @Query("ac") ac: String = "sendsms", @Query
        ("content") content: String, @Query("access_token") access_token: String?
    ): Observable<BaseModel>

    /**
     * Both value and id are Int and sent as numbers. ac defaults to "set".
     */
    @GET("my/friend")
    fun verifyFriend(
        @Query("value") value: Int,
        @Query("id") usedId: Int, @Query("ac") ac: String = "set", @Query
        ("access_token") token: String?
    ): Observable<BaseModel>

    /**
     * Returns ProfileListModel, the same type myFriends and donateForumRecord parse.
     */
    @GET("my/fans")
    fun myFans(@Query("page") page: Int, @Query("access_token") token: String?): Observable<ProfileListModel>

    /**
     * ac is supplied by the caller and picks which friend listing is paged.
     */
    @GET("my/friend")
    fun myFriends(
        @Query("ac") ac: String, @Query("page") page: Int,
        @Query("access_token") token: String?
    ): Observable<ProfileListModel>

    /**
     * "zh" is sent exactly as given, and ac defaults to "exchange".
     */
    @GET("jinbishop")
    fun exchangeCoinShop(
        @Query("access_token") token: String?, @Query("id") id: String, @Query
        ("zh") zh: String, @Query("ac") ac: String = "exchange"
    ): Observable<BaseModel>

    /**
     * Lists records for the post id page by page, using the same "forum/dashang" path as
     * donateForum.
     */
    @GET("forum/dashang")
    fun donateForumRecord(
        @Query("id") id: String, @Query("page") page: Int, @Query
        ("ac") ac: String = "list", @Query("access_token") token: String?
    ): Observable<ProfileListModel>

    /**
     * money is sent as the integer "mm" value, and ac defaults to "dashang".
     */
    @GET("forum/dashang")
    fun donateForum(
        @Query("id") id: String,
        @Query("mm") money: Int, @Query("ac") ac: String = "dashang", @Query("access_token") token: String?
    ): Observable<BaseModel>

    /**
     * Gives callers the entry point GameService.get() without needing an instance first.
     */
    companion object {
        // Returns what ApiTool.getInstance builds for this interface class. Whether repeated calls
        // share one instance depends on ApiTool.
        fun get(): GameService {
            return ApiTool.getInstance(GameService::class.java)
        }
    }
}
