/*
 * Subclasses Gson's TypeToken so getType yields List<IconBean>, letting GoodsFragment deserialize
 * its cached icon JSON.
 */
package com.wo.zhuan.ui.tab2;

import com.google.gson.reflect.TypeToken;
import com.wo.zhuan.model.beans.res.IconBean;

import java.util.List;

class IconListTypeToken extends TypeToken<List<IconBean>> {
    final GoodsFragment fragment;

    IconListTypeToken(GoodsFragment goodsFragment) {
        fragment = goodsFragment;
    }
}
