package com.dravevio.jfcarport.model.beanInfo;

import java.util.List;

/**
 * 列表数据：分页列表 pageInfo，或不分页的 infos
 */
public class ListInfo<T> {
    public PageInfo<T> pageInfo;
    public List<T> infos;

    /**
     * 分页信息；new PageInfo() 的 pageNum 为 0，下一页请求 pageNum + 1
     */
    public static class PageInfo<T> {
        public int pageNum;
        public boolean hasNextPage;
        public List<T> list;
    }
}
