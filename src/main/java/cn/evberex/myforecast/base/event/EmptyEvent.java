/*
 * Event with no data, sent under the toggleSpeech code with null as its payload.
 */
package cn.evberex.myforecast.base.event;

import com.dalnotra.easyuse.event.EventApi;

public class EmptyEvent extends EventApi.EventMessage {

    public EmptyEvent() {
        super(EventCodes.toggleSpeech, null);
    }
}
