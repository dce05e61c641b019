/*
 * Gives the app one suspend function per server endpoint, each passing a caller-built HashMap of
 * request parameters to the matching method of the service from RetrofitClient.create(). Each call
 * is wrapped in RetrofitClient.call, so every result comes back as a Result of that endpoint's
 * bean type. The class holds no state of its own; the only shared data are the device and channel
 * values read from DeviceUtil, Build and ChannelManager. The login, registration and unregister
 * functions first write deviceId, model and realChannel into the caller's map, so that map changes
 * in place and any keys of the same name it held are overwritten.
 */
package unnamed

import android.os.Build
import com.cssq.base.base.BaseRepository
import com.cssq.base.net.Result
import com.cssq.base.util.MMKVUtil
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
import unnamed.RetrofitClient.call
import java.util.HashMap

/**
 * 网络层
 */
class NetRepository : BaseRepository {

  /**
   * Decodes into the same ShowRingsListBean as getRingsRank at the end of the class; only the
   * service method each one reaches differs.
   */
  suspend fun getShowRingsListById(map: HashMap<String, Any>): Result<ShowRingsListBean> = call {
    RetrofitClient.create().getShowRingsListById(map)
  }

  suspend fun getVideoBannerList(map: HashMap<String, Any>): Result<BannerVideoData> = call {
    RetrofitClient.create().getVideoBannerList(map)
  }

  suspend fun getVideoInfo(map: HashMap<String, Any>): Result<VideoDetailBean> = call {
    RetrofitClient.create().getVideoInfo(map)
  }

  suspend fun getVideoList(map: HashMap<String, Any>): Result<VideoData> = call {
    RetrofitClient.create().getVideoList(map)
  }

  suspend fun myCollect(map: HashMap<String, Any>): Result<FavoriteRingResult> = call {
    RetrofitClient.create().myCollect(map)
  }

  suspend fun myRingSheetItem(map: HashMap<String, Any>): Result<SongSheetRingListBean> = call {
    RetrofitClient.create().myRingSheetItem(map)
  }

  /**
   * searchCrbt and searchRing both decode into SearchRingResult but reach different service
   * methods, so callers pick the endpoint by which function they call, not by the result type.
   */
  suspend fun searchCrbt(map: HashMap<String, Any>): Result<SearchRingResult> = call {
    RetrofitClient.create().searchCrbt(map)
  }

  suspend fun searchRing(map: HashMap<String, Any>): Result<SearchRingResult> = call {
    RetrofitClient.create().searchRing(map)
  }

  suspend fun searchVideo(map: HashMap<String, Any>): Result<SearchVideoResult> = call {
    RetrofitClient.create().searchVideo(map)
  }

  /**
   * The response is typed as CenterInfoBean, while sendVerifyCode below leaves its body as Any.
   */
  suspend fun sendMobileCode(map: HashMap<String, Any>): Result<CenterInfoBean> = call {
    RetrofitClient.create().sendMobileCode(map)
  }

  /**
   * The body is typed Any, so callers must check or cast it themselves to read anything beyond
   * what Result carries.
   */
  suspend fun sendVerifyCode(map: HashMap<String, Any>): Result<Any> = call {
    RetrofitClient.create().sendVerifyCode(map)
  }

  /**
   * Adds the three device fields to the caller's map before the request, and the map keeps them
   * afterwards. A map with one unrelated entry ends with four entries, or with three if that one
   * entry was already deviceId.
   */
  suspend fun unregister(map: HashMap<String, Any>): Result<Any> {
    map["deviceId"] = DeviceUtil.DEVICES_ID
    map["model"] = Build.MODEL
    map["realChannel"] = ChannelManager.realChannel()
    // The map is filled before call is entered, so the service receives the added fields. The
    // service method used is unregisterWithDevice.
    return call {
      RetrofitClient.create().unregisterWithDevice(map)
    }
  }

  suspend fun vipInfo(map: HashMap<String, Any>): Result<MemberInfo> = call {
    RetrofitClient.create().vipInfo(map)
  }

  /**
   * Unlike most endpoints here, the body is a bare list of VipComboModel with no wrapper bean.
   */
  suspend fun vipList(map: HashMap<String, Any>): Result<List<VipComboModel>> = call {
    RetrofitClient.create().vipList(map)
  }

  suspend fun bindingMobile(map: HashMap<String, Any>): Result<Any> = call {
    RetrofitClient.create().bindingMobile(map)
  }

  suspend fun buyVipAli(map: HashMap<String, Any>): Result<VipPayZfbBean> = call {
    RetrofitClient.create().buyVipAli(map)
  }

  suspend fun buyVipWechat(map: HashMap<String, Any>): Result<VipPayWechatBean> = call {
    RetrofitClient.create().buyVipWechat(map)
  }

  suspend fun delRingSheet(map: HashMap<String, Any>): Result<Any> = call {
    RetrofitClient.create().delRingSheet(map)
  }

  suspend fun delRingSheetItem(map: HashMap<String, Any>): Result<Any> = call {
    RetrofitClient.create().delRingSheetItem(map)
  }

  /**
   * Named doCenterCenterInfo, but it forwards to the service's centerInfo.
   */
  suspend fun doCenterCenterInfo(map: HashMap<String, Any>): Result<CenterInfoBean> = call {
    RetrofitClient.create().centerInfo(map)
  }

  suspend fun doCenterCheckMobileStatus(map: HashMap<String, Any>): Result<RegisterBean> =
    call {
      RetrofitClient.create().doCenterCheckMobileStatus(map)
    }

  suspend fun doCenterCheckMobileVerifyCode(map: HashMap<String, Any>): Result<Any> = call {
    RetrofitClient.create().doCenterCheckMobileVerifyCode(map)
  }

  suspend fun doCenterUpdateInfo(map: HashMap<String, Any>): Result<Any> = call {
    RetrofitClient.create().doCenterUpdateInfo(map)
  }

  suspend fun doCenterUpdatePassword(map: HashMap<String, Any>): Result<Any> = call {
    RetrofitClient.create().doCenterUpdatePassword(map)
  }

  /**
   * Uses the same device-field injection as unregister. The response decodes into LoginInfoModel,
   * which the three registration functions below share.
   */
  suspend fun doOneClickLogin(map: HashMap<String, Any>): Result<LoginInfoModel> {
    map["deviceId"] = DeviceUtil.DEVICES_ID
    map["model"] = Build.MODEL
    map["realChannel"] = ChannelManager.realChannel()
    return call {
      RetrofitClient.create().oneClickLogin(map)
    }
  }

  /**
   * Mutates the caller's map just as doOneClickLogin does before forwarding it.
   */
  suspend fun doRegisterByMobile(map: HashMap<String, Any>): Result<LoginInfoModel> {
    map["deviceId"] = DeviceUtil.DEVICES_ID
    map["model"] = Build.MODEL
    map["realChannel"] = ChannelManager.realChannel()
    return call {
      RetrofitClient.create().doRegisterByMobile(map)
    }
  }

  suspend fun doRegisterByWechat(map: HashMap<String, Any>): Result<LoginInfoModel> {
    map["deviceId"] = DeviceUtil.DEVICES_ID
    map["model"] = Build.MODEL
    map["realChannel"] = ChannelManager.realChannel()
    return call {
      RetrofitClient.create().doRegisterByWechat(map)
    }
  }

  /**
   * The default argument builds a fresh empty map on each call, so a call with no argument sends
   * only the three device fields.
   */
  suspend fun doRegisterTourist(map: HashMap<String, Any> = HashMap()): Result<LoginInfoModel> {
    // Deletes the stored DEVICES_ID_UUID entry before DeviceUtil.DEVICES_ID is read on the next
    // line, so the id is read only after that entry is gone.
    MMKVUtil.delete("DEVICES_ID_UUID")
    map["deviceId"] = DeviceUtil.DEVICES_ID
    map["model"] = Build.MODEL
    map["realChannel"] = ChannelManager.realChannel()
    return call {
      RetrofitClient.create().doRegisterTourist(map)
    }
  }

  suspend fun doRingCollectRing(map: HashMap<String, Any>): Result<Any> = call {
    RetrofitClient.create().doRingCollectRing(map)
  }

  suspend fun doRingGetRingInfo(map: HashMap<String, Any>): Result<RingGetRingInfoBean> = call {
    RetrofitClient.create().doRingGetRingInfo(map)
  }

  suspend fun doRingGetRingRecommend(map: HashMap<String, Any>): Result<RingRecommendBean> = call {
    RetrofitClient.create().doRingGetRingRecommend(map)
  }

  suspend fun doRingGetRingVideo(map: HashMap<String, Any>): Result<VideoData> = call {
    RetrofitClient.create().doRingGetRingVideo(map)
  }

  suspend fun editRingSheet(map: HashMap<String, Any>): Result<Any> = call {
    RetrofitClient.create().editRingSheet(map)
  }

  /**
   * The body is a bare list of ColorRingModel, a type imported from the color-ring UI package
   * rather than the repository bean package.
   */
  suspend fun getColorRingCustomCategory(map: HashMap<String, Any>): Result<List<ColorRingModel>> =
    call {
      RetrofitClient.create().getColorRingCustomCategory(map)
    }

  suspend fun getColorRingCustomList(map: HashMap<String, Any>): Result<ColorRingListBean> = call {
    RetrofitClient.create().getColorRingCustomList(map)
  }

  /**
   * Forwards to the service's doHomeGetRingsRank. The body is a bare list of HomeRingsRankBean.
   */
  suspend fun getHomeRingsRank(map: HashMap<String, Any>): Result<List<HomeRingsRankBean>> =
    call {
      RetrofitClient.create().doHomeGetRingsRank(map)
    }

  /**
   * The body is a bare list of ServiceRingBillBean.
   */
  suspend fun getRingBell(map: HashMap<String, Any>): Result<List<ServiceRingBillBean>> = call {
    RetrofitClient.create().getRingBell(map)
  }

  /**
   * Forwards to the service's getHotWord.
   */
  suspend fun getRingHotWords(map: HashMap<String, Any>): Result<HotWordResult> = call {
    RetrofitClient.create().getHotWord(map)
  }

  /**
   * Decodes into ShowRingsListBean, the same type getShowRingsListById returns.
   */
  suspend fun getRingsRank(map: HashMap<String, Any>): Result<ShowRingsListBean> = call {
    RetrofitClient.create().getRingsRank(map)
  }

}
