package com.dalnotra.easyuse.event;

import com.dalnotra.easyuse.base.mark.UnConfusion;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 的代理
 *
 */

public final class EventApi {

    private EventApi() {}

    /**
     * 将事件对象注册到 EventBus
     *
     */
    public static void register(IBuiEvent event) {
        EventBus.getDefault().register(event);
    }

    /**
     * 将事件对象从 EventBus 注销
     *
     */
    public static void unregister(IBuiEvent event) {
        EventBus.getDefault().unregister(event);
    }

    /**
     * 发送 EventMessage 类型的事件
     *
     */
    public static void postMessage(EventMessage eventMessage) {
        EventBus.getDefault().post(eventMessage);
    }

    /**
     * 发送code事件
     *
     */
    public static void postCode(int code) {
        // data is always null for messages sent this way, so receivers can rely only on code.
        EventBus.getDefault().post(new EventMessage(code, null));
    }

    /**
     * 接收 EventMessage 的事件接口
     *
     */
    public interface IBuiEvent extends UnConfusion {
        void onEvent(EventApi.EventMessage eventMessage);
    }

    /**
     * 标准的事件对象，包含int code以及Object
     *
     */
    public static class EventMessage {
        /**
         * code identifies the event; data is an optional payload and may be null.
         */
        public int    code;
        public Object data;

        public EventMessage(int code, Object data) {
            this.code = code;
            this.data = data;
        }
    }
}
