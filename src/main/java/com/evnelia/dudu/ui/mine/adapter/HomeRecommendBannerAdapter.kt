/*
 * Supplies ViewPager pages for a list of RecommendBanner items, one page per banner. Each page is
 * inflated from ItemVpLayoutBinding, filled with the banner's title, subtitle and optional video
 * cover, and its root view is added to the container. That root view is returned as the page key,
 * which isViewFromObject compares by equality and destroyItem removes again.
 */
package com.evnelia.dudu.ui.mine.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.ItemVpLayoutBinding
import unnamed.RecommendBanner

/**
 * 首页banner
 */
class HomeRecommendBannerAdapter(
    val activity: Activity,
    private val banners: List<RecommendBanner>,
    private val itemClickListener: (Int) -> Unit
) : PagerAdapter() {
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The key handed back is the page root returned by instantiateItem, so the cast to View
        // holds.
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return banners.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated without a parent, then attached to the container below.
        val binding = ItemVpLayoutBinding.inflate(activity.layoutInflater)
        val item = banners[position]
        binding.root.setOnClickListener {
            // Reports the page index, not the banner itself, to the click listener.
            itemClickListener.invoke(position)
        }
        binding.tvTitle.text = item.title
        binding.tvSubtitle.text = item.subtitle
        val video = item.video
        // When a video is present its title replaces the banner title set above; the subtitle
        // stays.
        video?.let { vb ->
            //设置视频标题
            binding.tvTitle.text = vb.title
            // 加载视频封面
            Glide.with(binding.ivCover)
                .load(video.coverImgUrl)
                .error(R.drawable.ic_empty)
                .placeholder(R.drawable.ic_empty)
                .into(binding.ivCover)
        }
        container.addView(binding.root)
        // Returning the root makes the page view its own key for isViewFromObject.
        return binding.root
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

}
