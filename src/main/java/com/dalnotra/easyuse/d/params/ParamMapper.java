package com.dalnotra.easyuse.d.params;

import java.util.Map;

/**
 * 在进行native方法的调用之前对传入的参数集做处理(参数映射)
 * <pre>
 *     因为进行native方法调用时, js的参数类型为json object,
 *     可能会出现将业务方法的参数名称与js发送过来的参数名称不同的情况,
 *     通过预先设置这种映射,则可以在进行native调用之前进行参数名映射.
 * </pre>
 *
 **/
public interface ParamMapper {

    /**
     * 传入js传过来的参数名称,并返回mapping后的参数名称
     *
     * @param param key为js传过来的参数name,value为mapping后的参数名称
     * @return 获取mapping后的参数名称
     */
    Map<String, String> transform(Map<String, String> param);
}
