/*
 * Shows the list footer's load state from a LoadMoreBean and, when loading has failed, forwards a
 * click on the footer to the Reloadable set through setLoadErrListener.
 */
package com.wo.zhuan.f.a.holder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.ui.adapter.bean.LoadMoreBean;
import com.wo.zhuan.widget.scroll.Reloadable;

public class LoadMoreViewHolder extends BaseHolder<LoadMoreBean> implements View.OnClickListener {
    private final TextView infoView;
    Reloadable loadErrListener;
    private final ProgressBar progressView;
    /**
     * Last bound bean; onClick reads its state at click time.
     */
    private LoadMoreBean loadMoreBean;

    public void setLoadErrListener(Reloadable loadErrClickListener) {
        this.loadErrListener = loadErrClickListener;
    }

    public LoadMoreViewHolder(View itemView) {
        super(itemView);
        infoView = itemView.findViewById(R.id.tv_info);
        progressView = itemView.findViewById(R.id.pb_loading);
        // The whole footer is clickable, but onClick acts only in state 2.
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindData(LoadMoreBean loadMoreBean) {
        this.loadMoreBean = loadMoreBean;

        // State codes: 0 blank, 1 no more data, 2 failed, 3 loading with the progress bar shown;
        // any other value leaves both views as they were.
        switch (loadMoreBean.getState()) {
            case 1:
                progressView.setVisibility(View.GONE);
                infoView.setText(context.getString(R.string.load_no_more));
                break;
            case 2:
                progressView.setVisibility(View.GONE);
                infoView.setText(context.getString(R.string.load_fail));
                break;
            case 3:
                progressView.setVisibility(View.VISIBLE);
                infoView.setText(context.getString(R.string.load_ing));
                break;
            case 0:
                progressView.setVisibility(View.GONE);
                infoView.setText("");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // state 2: loading failed, retry on click
        if (loadMoreBean.getState() == 2) {
            // Without a listener set, a click in the failed state does nothing.
            if (loadErrListener != null)
                loadErrListener.onRetry();
        }
    }
}
