package com.dalnotra.easyuse.web;

import com.dalnotra.easyuse.web.client.BridgeWebViewClient;
import com.dalnotra.easyuse.web.client.ParamFilter;

/**
 * 一些对于JsBridge的配置信息
 *
 **/
public class BridgeConfig {

    /**
     * 该字段为WebViewClient的子类,以便添加特殊的拦截操作或是特殊的页面状态监测,
     * 若不设定,则采用默认的client,则直接和该webView绑定在一起
     */
    public BridgeWebViewClient client = null;
    /**
     * 该字段预留供参数转换,比如参数重命名等处理
     */
    public ParamFilter paramFilter = null;
}
