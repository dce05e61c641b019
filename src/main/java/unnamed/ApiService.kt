/*
 * Describes the server's endpoints for Retrofit, which builds the implementation from these
 * annotations. Each method posts its HashMap as form fields to a path relative to the base URL and
 * returns the ApiResponse envelope, whose data may be null. Because these are suspend functions, a
 * failed connection or a status outside 2xx comes back as a thrown exception rather than an
 * ApiResponse, so callers need both the code check and exception handling. An empty map posts a
 * form with no fields.
 */
package unnamed

import com.evnelia.dudu.repository.bean.BannerVideoData
import com.evnelia.dudu.repository.bean.CenterInfoBean
import com.evnelia.dudu.repository.bean.ColorRingListBean
import com.evnelia.dudu.repository.bean.FavoriteRingResult
import com.evnelia.dudu.repository.bean.HomeRingsRankBean
import com.evnelia.dudu.repository.bean.HotWordResult
import com.evnelia.dudu.repository.bean.LoginInfoModel
import com.evnelia.dudu.repository.bean.MemberInfo
import com.evnelia.dudu.repository.bean.RegisterBean
import com.evnelia.dudu.repository.bean.RingGetRingInfoBean
import com.evnelia.dudu.repository.bean.RingRecommendBean
import com.evnelia.dudu.repository.bean.SearchRingResult
import com.evnelia.dudu.repository.bean.SearchVideoResult
import com.evnelia.dudu.repository.bean.ServiceRingBillBean
import com.evnelia.dudu.repository.bean.ShowRingsListBean
import com.evnelia.dudu.repository.bean.SongSheetRingListBean
import com.evnelia.dudu.repository.bean.VideoData
import com.evnelia.dudu.repository.bean.VideoDetailBean
import com.evnelia.dudu.repository.bean.VipComboModel
import com.evnelia.dudu.repository.bean.VipPayWechatBean
import com.evnelia.dudu.repository.bean.VipPayZfbBean
import com.evnelia.dudu.ui.crbt.viewmodel.ColorRingModel
import com.evnelia.dudu.ui.newwallpaper.model.TrendsWallpaperListModel
import com.evnelia.dudu.ui.newwallpaper.model.WallpaperRandomListModel
import com.evnelia.dudu.ui.wallpaper.model.HomeWallpaperListModel
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 接口返回: code 200 is success, any other code comes with msg.
 */
data class ApiResponse<T>(val code: Int, val msg: String, val data: T?)

/**
 * 接口. Every call posts its map as form fields; paged calls take page and pageSize. Calls for
 * the user's own data (collect, sheets, center, vip orders, unregister) need the login token.
 */
interface ApiService {

    /** id (ring category) */
    @FormUrlEncoded @POST("api/getShowRingsListById")
    suspend fun getShowRingsListById(@FieldMap map: HashMap<String, Any>): ApiResponse<ShowRingsListBean>

    /**
     * No fields are documented for this call; it answers the banner videos as one BannerVideoData.
     */
    @FormUrlEncoded @POST("api/getVideoBannerList")
    suspend fun getVideoBannerList(@FieldMap map: HashMap<String, Any>): ApiResponse<BannerVideoData>

    /** id */
    @FormUrlEncoded @POST("api/getVideoInfo")
    suspend fun getVideoInfo(@FieldMap map: HashMap<String, Any>): ApiResponse<VideoDetailBean>

    /** classId (optional) */
    @FormUrlEncoded @POST("api/getVideoList")
    suspend fun getVideoList(@FieldMap map: HashMap<String, Any>): ApiResponse<VideoData>

    /** type: 1 rings, 2 videos, 3 wallpapers */
    @FormUrlEncoded @POST("api/myCollect")
    suspend fun myCollect(@FieldMap map: HashMap<String, Any>): ApiResponse<FavoriteRingResult>

    /** id (sheet) */
    @FormUrlEncoded @POST("api/myRingSheetItem")
    suspend fun myRingSheetItem(@FieldMap map: HashMap<String, Any>): ApiResponse<SongSheetRingListBean>

    /** keywords */
    @FormUrlEncoded @POST("api/searchCrbt")
    suspend fun searchCrbt(@FieldMap map: HashMap<String, Any>): ApiResponse<SearchRingResult>

    /** keywords */
    @FormUrlEncoded @POST("api/searchRing")
    suspend fun searchRing(@FieldMap map: HashMap<String, Any>): ApiResponse<SearchRingResult>

    /** keywords */
    @FormUrlEncoded @POST("api/searchVideo")
    suspend fun searchVideo(@FieldMap map: HashMap<String, Any>): ApiResponse<SearchVideoResult>

    /** mobile */
    @FormUrlEncoded @POST("api/sendMobileCode")
    suspend fun sendMobileCode(@FieldMap map: HashMap<String, Any>): ApiResponse<CenterInfoBean>

    /** mobile */
    @FormUrlEncoded @POST("api/sendVerifyCode")
    suspend fun sendVerifyCode(@FieldMap map: HashMap<String, Any>): ApiResponse<Any>

    /**
     * Like the other calls typed ApiResponse<Any>, its data has no shape here, so only code and
     * msg tell the outcome.
     */
    @FormUrlEncoded @POST("api/unregister")
    suspend fun unregisterWithDevice(@FieldMap map: HashMap<String, Any>): ApiResponse<Any>

    /**
     * VipViewModel posts an empty map here; the MemberInfo answered is stored in SettingsStore and
     * then pushed to VipActivity.
     */
    @FormUrlEncoded @POST("api/vipInfo")
    suspend fun vipInfo(@FieldMap map: HashMap<String, Any>): ApiResponse<MemberInfo>

    /**
     * Answers the combos as a plain list, not a page, and VipActivity shows them in that order.
     * The id of each combo here is what buyVipAli and buyVipWechat take.
     */
    @FormUrlEncoded @POST("api/vipList")
    suspend fun vipList(@FieldMap map: HashMap<String, Any>): ApiResponse<List<VipComboModel>>

    /** mobile, code */
    @FormUrlEncoded @POST("api/bindingMobile")
    suspend fun bindingMobile(@FieldMap map: HashMap<String, Any>): ApiResponse<Any>

    /** id (combo) */
    @FormUrlEncoded @POST("api/buyVipAli")
    suspend fun buyVipAli(@FieldMap map: HashMap<String, Any>): ApiResponse<VipPayZfbBean>

    /** id (combo) */
    @FormUrlEncoded @POST("api/buyVipWechat")
    suspend fun buyVipWechat(@FieldMap map: HashMap<String, Any>): ApiResponse<VipPayWechatBean>

    /** id (sheet) */
    @FormUrlEncoded @POST("api/delRingSheet")
    suspend fun delRingSheet(@FieldMap map: HashMap<String, Any>): ApiResponse<Any>

    /** id (sheet), ringId */
    @FormUrlEncoded @POST("api/delRingSheetItem")
    suspend fun delRingSheetItem(@FieldMap map: HashMap<String, Any>): ApiResponse<Any>

    /**
     * Answers the same CenterInfoBean type that sendMobileCode answers.
     */
    @FormUrlEncoded @POST("api/centerInfo")
    suspend fun centerInfo(@FieldMap map: HashMap<String, Any>): ApiResponse<CenterInfoBean>

    /** mobile */
    @FormUrlEncoded @POST("api/checkMobileStatus")
    suspend fun doCenterCheckMobileStatus(@FieldMap map: HashMap<String, Any>): ApiResponse<RegisterBean>

    /** mobile, code */
    @FormUrlEncoded @POST("api/checkMobileVerifyCode")
    suspend fun doCenterCheckMobileVerifyCode(@FieldMap map: HashMap<String, Any>): ApiResponse<Any>

    /** nickname, headimgurl */
    @FormUrlEncoded @POST("api/updateInfo")
    suspend fun doCenterUpdateInfo(@FieldMap map: HashMap<String, Any>): ApiResponse<Any>

    /** password */
    @FormUrlEncoded @POST("api/updatePassword")
    suspend fun doCenterUpdatePassword(@FieldMap map: HashMap<String, Any>): ApiResponse<Any>

    /** token (of the one-click login) */
    @FormUrlEncoded @POST("api/oneClickLogin")
    suspend fun oneClickLogin(@FieldMap map: HashMap<String, Any>): ApiResponse<LoginInfoModel>

    /** mobile, code */
    @FormUrlEncoded @POST("api/registerByMobile")
    suspend fun doRegisterByMobile(@FieldMap map: HashMap<String, Any>): ApiResponse<LoginInfoModel>

    /** code (of the WeChat login) */
    @FormUrlEncoded @POST("api/registerByWechat")
    suspend fun doRegisterByWechat(@FieldMap map: HashMap<String, Any>): ApiResponse<LoginInfoModel>

    /**
     * Like the mobile, WeChat and one-click calls, a tourist registration answers a
     * LoginInfoModel.
     */
    @FormUrlEncoded @POST("api/registerTourist")
    suspend fun doRegisterTourist(@FieldMap map: HashMap<String, Any>): ApiResponse<LoginInfoModel>

    /** id, type (as myCollect), isCollect: 1 collect, 2 cancel */
    @FormUrlEncoded @POST("api/collect")
    suspend fun doRingCollectRing(@FieldMap map: HashMap<String, Any>): ApiResponse<Any>

    /** id */
    @FormUrlEncoded @POST("api/ringInfo")
    suspend fun doRingGetRingInfo(@FieldMap map: HashMap<String, Any>): ApiResponse<RingGetRingInfoBean>

    /** id */
    @FormUrlEncoded @POST("api/ringRecommend")
    suspend fun doRingGetRingRecommend(@FieldMap map: HashMap<String, Any>): ApiResponse<RingRecommendBean>

    /**
     * Posts to the same path as getVideoList, so it takes the same optional classId and answers
     * the same VideoData; only the method name differs, and a caller may use either.
     */
    @FormUrlEncoded @POST("api/getVideoList")
    suspend fun doRingGetRingVideo(@FieldMap map: HashMap<String, Any>): ApiResponse<VideoData>

    /** id (sheet; none creates one), title, desc, headUrl, ringId (adds the ring); answers the sheet */
    @FormUrlEncoded @POST("api/editRingSheet")
    suspend fun editRingSheet(@FieldMap map: HashMap<String, Any>): ApiResponse<Any>

    /**
     * The color ring categories come whole, as one list.
     */
    @FormUrlEncoded @POST("api/colorRingCategory")
    suspend fun getColorRingCustomCategory(@FieldMap map: HashMap<String, Any>): ApiResponse<List<ColorRingModel>>

    /** id (category) */
    @FormUrlEncoded @POST("api/colorRingList")
    suspend fun getColorRingCustomList(@FieldMap map: HashMap<String, Any>): ApiResponse<ColorRingListBean>

    /**
     * Retrofit goes by the path, not the method name, so this fetches ringCategories as a list of
     * HomeRingsRankBean.
     */
    @FormUrlEncoded @POST("api/ringCategories")
    suspend fun doHomeGetRingsRank(@FieldMap map: HashMap<String, Any>): ApiResponse<List<HomeRingsRankBean>>

    /**
     * Answers a plain list of ServiceRingBillBean; no fields are documented.
     */
    @FormUrlEncoded @POST("api/getRingBell")
    suspend fun getRingBell(@FieldMap map: HashMap<String, Any>): ApiResponse<List<ServiceRingBillBean>>

    /**
     * Answers the hot words as one HotWordResult; no fields are documented.
     */
    @FormUrlEncoded @POST("api/getHotWord")
    suspend fun getHotWord(@FieldMap map: HashMap<String, Any>): ApiResponse<HotWordResult>

    /** rankType (ring category), ordered by listencount */
    @FormUrlEncoded @POST("api/getRingsRank")
    suspend fun getRingsRank(@FieldMap map: HashMap<String, Any>): ApiResponse<ShowRingsListBean>

    /** pageSize; a new random choice on every call */
    @FormUrlEncoded @POST("api/wallpaperRandomList")
    suspend fun getWallpaperRandomList(@FieldMap map: HashMap<String, Any>): ApiResponse<WallpaperRandomListModel>

    /** all static wallpapers in an order shuffled once per server run */
    @FormUrlEncoded @POST("api/randomStaticWallpapers")
    suspend fun getRandomStaticWallpapers(@FieldMap map: HashMap<String, Any>): ApiResponse<WallpaperRandomListModel>

    /** classId */
    @FormUrlEncoded @POST("api/staticWallpapers")
    suspend fun getStaticWallpapers(@FieldMap map: HashMap<String, Any>): ApiResponse<HomeWallpaperListModel>

    /** classId */
    @FormUrlEncoded @POST("api/trendsWallpapers")
    suspend fun getTrendsWallpapers(@FieldMap map: HashMap<String, Any>): ApiResponse<TrendsWallpaperListModel>
}
