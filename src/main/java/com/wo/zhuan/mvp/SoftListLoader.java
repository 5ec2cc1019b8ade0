package com.wo.zhuan.mvp;

/**
 * Not a Presenter. It loads a paged list again from its first page or goes on with the next one.
 */
public interface SoftListLoader {

    void loadFirstPage();

    void loadNextPage();
}
