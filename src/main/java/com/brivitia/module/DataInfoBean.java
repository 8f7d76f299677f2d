package com.brivitia.module;

import com.brisario.domain.base.BaseBean;

import java.util.List;

/**
 * One page of commission rows. total is boxed, so it reads null when the server leaves it out.
 */
public class DataInfoBean extends BaseBean {

    private Integer total;
    private List<DataBean> data;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

}
