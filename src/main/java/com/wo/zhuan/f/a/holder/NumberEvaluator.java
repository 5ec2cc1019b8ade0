/*
 * Interpolates MoneyViewHolder's today-profit count-up and writes each value into its
 * todayProfitView.
 */
package com.wo.zhuan.f.a.holder;

import android.animation.TypeEvaluator;

import java.math.BigDecimal;

class NumberEvaluator implements TypeEvaluator {
    final MoneyViewHolder owner;

    NumberEvaluator(MoneyViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        BigDecimal startBig = new BigDecimal(startValue.toString());
        BigDecimal endBig = new BigDecimal(endValue.toString());

        // Computes start + (end − start) × fraction, truncated to 3 decimals; e.g. 0.0 to 12.5 at
        // fraction 0.3 gives 3.75; returns null since the value is already shown.
        double result = endBig.subtract(startBig).multiply(new BigDecimal(String.valueOf(fraction))).add(new BigDecimal(startValue.toString()))
                .setScale(3, BigDecimal.ROUND_DOWN).doubleValue();
        owner.todayProfitView.setText(String.valueOf(result));
        return null;
    }
}
