/*
 * Shows a guess row and opens Xinyun28BettingActivity when its betting view is clicked; the holder
 * itself is the click listener, registered in the constructor.
 */
package com.wo.zhuan.f.a.holder;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.ui.activity.Xinyun28BettingActivity;
import com.wo.zhuan.ui.adapter.bean.GuessItemBean;

public class GuessViewHolder extends BaseHolder<GuessItemBean> implements View.OnClickListener {
    private final TextView totalScoreView;

    public GuessViewHolder(View itemView) {
        super(itemView);
        totalScoreView = findView(R.id.tv_total_score);
        findView(R.id.betting).setOnClickListener(this);
    }

    @Override
    public void bindData(GuessItemBean guessItemBean) {
        // The bean is not read: the string resource is formatted with two fixed values and
        // rendered as HTML, so every row shows the same text.
        String kaijiang =String.format(context.getResources().getString(R.string.kaijiang_jieguo),"391","1230045");
        totalScoreView.setText(Html.fromHtml(kaijiang));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.betting:
                Xinyun28BettingActivity.start(context);
                break;
        }
    }
}
