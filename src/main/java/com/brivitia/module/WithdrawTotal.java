package com.brivitia.module;

import com.brisario.domain.base.BaseBean;

/**
 * The "mapParams" totals of a wallet page. Nothing reads them yet.
 */
public class WithdrawTotal extends BaseBean {

}
