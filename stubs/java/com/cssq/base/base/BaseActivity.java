/*
 * Stand-in for the maker's framework (com.cssq.base, not served): an activity that makes its
 * binding from getLayoutId(), its view model from its first type argument, then runs initVar,
 * initView and initDataObserver, and registers with EventBus when regEvent() says so.
 */
package com.cssq.base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.cssq.base.config.ProjectConfig;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<VM extends BaseViewModel<?>, DB extends ViewDataBinding> extends AppCompatActivity {
    protected VM mViewModel;
    protected DB mDataBinding;

    public VM getMViewModel() {
        return mViewModel;
    }

    public DB getMDataBinding() {
        return mDataBinding;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initDataObserver();

    protected void initVar() {
    }

    protected void loadData() {
    }

    protected boolean regEvent() {
        return false;
    }

    @Nullable
    protected View statusBarView() {
        return null;
    }

    protected boolean statusBarIsDark() {
        return false;
    }

    public Context requireContext() {
        return this;
    }

    public FragmentActivity requireActivity() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProjectConfig.activityList.add(this);
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mDataBinding.setLifecycleOwner(this);
        mViewModel = new ViewModelProvider(this).get(ViewModels.typeArgument(getClass(), BaseViewModel.class));
        if (regEvent()) {
            EventBus.getDefault().register(this);
        }
        initVar();
        initView();
        ImmersionBar bar = ImmersionBar.with(this).statusBarDarkFont(statusBarIsDark());
        View statusBar = statusBarView();
        if (statusBar != null) {
            bar.statusBarView(statusBar);
        }
        bar.init();
        initDataObserver();
        loadData();
    }

    @Override
    protected void onDestroy() {
        if (regEvent()) {
            EventBus.getDefault().unregister(this);
        }
        ProjectConfig.activityList.remove(this);
        super.onDestroy();
    }
}
