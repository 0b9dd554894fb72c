/*
 * Generic event that carries any caller-chosen code together with an int value.
 */
package cn.evberex.myforecast.base.event;

import com.dalnotra.easyuse.event.EventApi;

public class CodeEvent extends EventApi.EventMessage {

    public CodeEvent(int code, int data) {
        super(code, data);
    }
}
