package unnamed

import com.evnelia.dudu.repository.bean.MultiItemBean

object CollectionUtils {
    /**
     * The list without its first [skip] rows: the rows a ring list already shows above it (its
     * three recommendations, and the ad row among them when ads show).
     */
    fun arrangeItems(items: List<MultiItemBean>, skip: Int): List<MultiItemBean> = items.drop(skip)
}
