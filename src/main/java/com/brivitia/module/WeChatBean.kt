package com.brivitia.module

import java.io.Serializable

/**
 * A bound WeChat account, passed back as a Serializable extra.
 */
data class WeChatBean(var nickName: String?, var id: Int) : Serializable
