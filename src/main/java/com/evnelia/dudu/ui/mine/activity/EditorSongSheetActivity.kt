/*
 * Edits one ring sheet. The launcher packs the id, name, cover URL and description into intent
 * extras, and initView reads them back into fields and gives the id to the view model. Dialog
 * input from the click handlers goes to the view model, whose LiveData results come back through
 * the observers. Each observer updates the fields and views, shows a toast and posts an
 * UpdateSongSheetEvent with all three current values. onResume redraws the views from those
 * fields, and a delete result opens MainActivity.
 */
package com.evnelia.dudu.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.util.ToastUtil
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.ActivityEditorSongSheetBinding
import com.evnelia.dudu.event.UpdateSongSheetEvent
import com.evnelia.dudu.ui.main.MainActivity
import com.evnelia.dudu.ui.mine.viewmodel.EditorSongSheetActivityViewModel
import unnamed.DialogHelper
import org.greenrobot.eventbus.EventBus

class EditorSongSheetActivity : AdBaseActivity<EditorSongSheetActivityViewModel, ActivityEditorSongSheetBinding>() {
    /**
     * These are local copies of the sheet state, filled from the extras in initView and
     * overwritten by the observers, so onResume and every posted event use the latest values.
     */
    private var sheetName = ""
    private var sheetId = ""
    private var coverUrl = ""
    private var description = ""

    companion object SongSheetLauncher {
        /**
         * The extra keys written here must match the ones initView reads, because any key it
         * misses becomes an empty string there.
         */
        fun startActivity(context: Context, id:String, name:String, url:String, desc:String) {
            val intent = Intent(context, EditorSongSheetActivity::class.java)
            intent.putExtra("key_id", id)
            intent.putExtra("key_name", name)
            intent.putExtra("key_url", url)
            intent.putExtra("key_desc", desc)
            context.startActivity(intent)
        }
    }

    private fun initListener() {
        mDataBinding.apply {
            rlUpdateName.setOnClickListener(this@EditorSongSheetActivity::onEditNameClick)
            rlUpdateDesc.setOnClickListener(this@EditorSongSheetActivity::onEditDescClick)
            tvSave.setOnClickListener(this@EditorSongSheetActivity::onSaveClick)
            rlUpdateCover.setOnClickListener(this@EditorSongSheetActivity::ignoreClick)
            tvDelete.setOnClickListener(this@EditorSongSheetActivity::onDeleteClick)
        }
    }

    /**
     * 编辑名字点击事件
     */
    private fun onEditNameClick(view: View) {
        // The dialog's text is passed to updateName, and tvName changes only after getNameData
        // emits.
        DialogHelper.instance.showCommonUpdateInfoDialog(this, "修改名称", "请输入铃单名称") {
            mViewModel.updateName(it)
        }
    }

    /**
     * 编辑描述点击事件
     */
    private fun onEditDescClick(view: View) {
        DialogHelper.instance.showCommonUpdateInfoDialog(this, "修改描述", "请输入铃单描述信息") {
            // updateDesc also gets the name as currently shown in tvName, which the name observer
            // keeps equal to sheetName.
            mViewModel.updateDesc(mDataBinding.tvName.text.toString(), it)
        }
    }

    /**
     * 保存点击事件
     */
    private fun onSaveClick(view: View) {
        // This only shows a toast, because name and description changes go to the view model as
        // each dialog is confirmed.
        ToastUtil.showLong("保存成功~")
    }

    /**
     * 修改封面点击事件，暂不处理
     */
    private fun ignoreClick(view: View) {

    }

    /**
     * 删除点击事件
     */
    private fun onDeleteClick(view: View) {
        DialogHelper.instance.showCommonConfirmDialog(this, "确认删除铃单?") {
            mViewModel.deleteSongSheet()
        }
    }

    override fun initDataObserver() {
        mViewModel.getNameData().observe(this) {
            mDataBinding.tvName.text = it
            sheetName = it
            ToastUtil.showShort("修改成功")
            // Each event carries all three fields, not just the changed one, so renaming to "Jazz"
            // posts ("Jazz", current description, current cover URL).
            EventBus.getDefault().post(UpdateSongSheetEvent(sheetName, description, coverUrl))
        }
        mViewModel.getDescData().observe(this) {
            mDataBinding.tvDesc.text = it
            description = it
            ToastUtil.showShort("修改成功")
            EventBus.getDefault().post(UpdateSongSheetEvent(sheetName, description, coverUrl))
        }
        mViewModel.getCoverData().observe(this) {
            coverUrl = it
            // The app logo is shown while the image loads and if the load fails.
            Glide.with(mDataBinding.ivCover)
                .load(coverUrl)
                .centerCrop()
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(mDataBinding.ivCover)
            ToastUtil.showShort("修改成功")
            EventBus.getDefault().post(UpdateSongSheetEvent(sheetName, description, coverUrl))
        }
        mViewModel.getDeleteResult().observe(this) {
            ToastUtil.showLong("删除成功")
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    override fun initView() {
        sheetId = intent.getStringExtra("key_id") ?: ""
        // The view model keeps this id, since updateName, updateDesc and deleteSongSheet take no
        // id argument.
        mViewModel.setSongSheetId(sheetId)
        sheetName = intent.getStringExtra("key_name") ?: ""
        coverUrl = intent.getStringExtra("key_url") ?: ""
        description = intent.getStringExtra("key_desc") ?: ""
        mDataBinding.titleBar.tvTitle.text = "编辑铃单"
        mDataBinding.titleBar.ivBack.setOnClickListener(this::onBackClick)
        initListener()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This redraws from the cached fields, not the view model, so it shows the extras until an
        // observer replaces them.
        mDataBinding.apply {
            Glide.with(ivCover)
                .load(coverUrl)
                .centerCrop()
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(ivCover)
            tvName.text = sheetName
            tvDesc.text = description
        }
    }

    override fun statusBarView(): View {
        return mDataBinding.vStatusBar
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_editor_song_sheet
    }

    override fun statusBarIsDark(): Boolean {
        return true
    }
}
