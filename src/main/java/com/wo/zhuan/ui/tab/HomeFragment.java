/*
 * Home tab that switches among four child fragments (goods, novel, soft, task) inside
 * R.id.child_content, driven by a RadioGroup. Each checked button hides all four indicator icons
 * and shows its own. It also creates and adds its fragment on first use and hands it to
 * switchFragment, which hides every known child and shows that one. restoreFragments either starts
 * fresh on the goods page or, after a restore, points the fields at the children the child manager
 * already holds. The fragment also builds a MainPresenterImpl with itself as the MineView, turns
 * on EventBus, and opens a help page from the tv_wozhuan link.
 */
package com.wo.zhuan.ui.tab;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.event.UserInfoEvent;
import com.wo.zhuan.model.beans.res.NoticeResponse;
import com.wo.zhuan.model.beans.res.UserInfoBean;
import com.wo.zhuan.mvp.MainPresenter;
import com.wo.zhuan.presenter.MainPresenterImpl;
import com.wo.zhuan.ui.base.BaseFragment;
import com.wo.zhuan.ui.activity.NormalWebViewActivity;
import com.wo.zhuan.ui.tab2.GoodsFragment;
import com.wo.zhuan.ui.tab2.NovelFragment;
import com.wo.zhuan.ui.tab2.SoftFragment;
import com.wo.zhuan.ui.tab2.TaskFragment;
import com.wo.zhuan.ui.view.MineView;
import com.wo.zhuan.widget.refresh.RefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<MainPresenter>
        implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, MineView,RefreshListener {


    /**
     * Child manager, set in restoreFragments; addFragment and switchFragment depend on it.
     */
    private FragmentManager mFragmentManager;
    private ImageView taskIcon;
    private ImageView novelIcon;
    private ImageView softIcon;
    private ImageView shoppingIcon;

    /**
     * Each child is null until it is first shown or found during a restore; switchFragment skips
     * the null ones.
     */
    private GoodsFragment goodsFragment;
    private NovelFragment novelFragment;
    private SoftFragment softFragment;
    private TaskFragment taskFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        initRadioGroup(savedInstanceState);

        initPresenter(savedInstanceState);
    }

    private void initRadioGroup(Bundle savedInstanceState) {
        RadioGroup radioGroup = rootView.findViewById(R.id.rg_category);
        taskIcon = rootView.findViewById(R.id.img_task);
        novelIcon = rootView.findViewById(R.id.img_novel);
        softIcon = rootView.findViewById(R.id.img_soft);
        shoppingIcon = rootView.findViewById(R.id.img_shopping);
        rootView.findViewById(R.id.tv_wozhuan).setOnClickListener(this);

        // The listener is attached before restoreFragments, so the setChecked call there fires
        // onCheckedChanged for rb_goods.
        radioGroup.setOnCheckedChangeListener(this);

        restoreFragments(savedInstanceState);
    }

    private void initPresenter(Bundle savedInstanceState) {
        presenter = new MainPresenterImpl(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Hiding all four first leaves exactly one icon visible for any of the four known ids; an
        // unknown id falls to default with every icon hidden.
        novelIcon.setVisibility(View.INVISIBLE);
        taskIcon.setVisibility(View.INVISIBLE);
        softIcon.setVisibility(View.INVISIBLE);
        shoppingIcon.setVisibility(View.INVISIBLE);
        switch (checkedId) {
            case R.id.rb_goods:
                shoppingIcon.setVisibility(View.VISIBLE);
                showGoodsFragment();
                break;
            case R.id.rb_novel:
                novelIcon.setVisibility(View.VISIBLE);
                if (novelFragment == null) {
                    novelFragment = new NovelFragment();
                    addFragment(novelFragment);
                }
                switchFragment(novelFragment);

                break;
            case R.id.rb_soft:
                softIcon.setVisibility(View.VISIBLE);
                if (softFragment == null) {
                    softFragment = new SoftFragment();
                    addFragment(softFragment);
                }
                switchFragment(softFragment);

                break;
            case R.id.rb_task:
                taskIcon.setVisibility(View.VISIBLE);
                if (taskFragment == null) {
                    taskFragment = new TaskFragment();
                    addFragment(taskFragment);
                }
                switchFragment(taskFragment);

                break;
            default:
                break;
        }
    }

    private void restoreFragments(Bundle savedInstanceState) {
        mFragmentManager = getChildFragmentManager();

        // On a fresh start showGoodsFragment adds and shows the goods child, and setChecked then
        // triggers onCheckedChanged, which makes the shopping icon visible and calls
        // showGoodsFragment again; goodsFragment is already set by then, so the second call only
        // switches.
        if (savedInstanceState == null) {
            showGoodsFragment();
            ((RadioButton) rootView.findViewById(R.id.rb_goods)).setChecked(true);
        } else {
            // After a restore the child manager already holds the children, so matching them by
            // type reuses them instead of adding duplicates; nothing is switched here.
            List<Fragment> fragments = mFragmentManager.getFragments();

            if (fragments != null && fragments.size() > 0) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof GoodsFragment) {
                        goodsFragment = (GoodsFragment) fragment;
                    } else if (fragment instanceof NovelFragment) {
                        novelFragment = (NovelFragment) fragment;
                    } else if (fragment instanceof SoftFragment) {
                        softFragment = (SoftFragment) fragment;
                    } else if (fragment instanceof TaskFragment) {
                        taskFragment = (TaskFragment) fragment;
                    }
                }
            }
        }
    }

    private void showGoodsFragment() {
        if (goodsFragment == null) {
            goodsFragment = new GoodsFragment();
            addFragment(goodsFragment);
        }

        switchFragment(goodsFragment);
    }

    /**
     * Each add is its own transaction, committed before the switchFragment transaction that shows
     * the child.
     */
    public void addFragment(Fragment fragment) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.add(R.id.child_content, fragment);
        ft.commit();
    }

    /**
     * Every non-null child is hidden before the target is shown, so the target ends up as the only
     * visible child.
     */
    public void switchFragment(BaseFragment fragment) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (goodsFragment != null) {
            ft.hide(goodsFragment);
        }
        if (novelFragment != null) {
            ft.hide(novelFragment);
        }

        if (softFragment != null) {
            ft.hide(softFragment);
        }

        if (taskFragment != null) {
            ft.hide(taskFragment);
        }
        ft.show(fragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_wozhuan:
                // Opens a fixed help page with its title, using the context that BaseFragment
                // keeps between onAttach and onDetach.
                NormalWebViewActivity.start(context, "http://www.shop.example/Public/tbkhelp/userguide.html", "赚钱秘籍");
                break;
        }
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {

    }


    @Override
    public void onSignError(String info) {

    }

    @Override
    public void showRefreshError(String info) {

    }


    @Override
    public void onSignSuccess(String info) {

    }


    @Override
    public void showNotice(NoticeResponse noteResponse) {

    }

    @Override
    public void onNoticeFailed(String info) {

    }

    @Override
    public void showMessage(String error) {

    }

    @Override
    public void showToast(String emptyInfo) {

    }
    /**
     * Turns on the EventBus registration in BaseFragment, which is what lets onEvent below receive
     * UserInfoEvent.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread, so the user info can go straight to the view method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEvent event) {
        showUserInfo(event.getUserInfo());
    }

    @Override
    public void onRefresh() {
    }
}
