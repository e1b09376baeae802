/*
 * Empty subclass of JPush's JCommonService that adds no behaviour.
 */
package com.dravevio.jfcarport.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
