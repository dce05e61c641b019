/*
 * Keeps the wish list as one JSON array under "wish_list", read and written whole with Gson.
 */
package unnamed

import com.cssq.base.base.BaseRepository
import com.cssq.base.util.MMKVUtil
import com.evnelia.dudu.ui.wallpaper.model.WishBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The wish list, kept in the settings as JSON, newest wish first.
 */
class WishRepository : BaseRepository {

    /**
     * With nothing stored, "[]" parses to an empty list.
     */
    fun getWishList(): List<WishBean> =
        Gson().fromJson(MMKVUtil.get("wish_list", "[]"), object : TypeToken<List<WishBean>>() {}.type)

    fun saveWishList(list: List<WishBean>) {
        MMKVUtil.save("wish_list", Gson().toJson(list))
    }

    fun addWish(wish: WishBean) {
        // The new wish goes in front, and the whole list is written back.
        saveWishList(listOf(wish) + getWishList())
    }

    companion object {
        val instance = WishRepository()
    }
}
