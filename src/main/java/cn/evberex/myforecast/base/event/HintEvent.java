/*
 * hintToggle event whose message data is the enabled flag. An optional Hint travels in a separate
 * public field.
 */
package cn.evberex.myforecast.base.event;

import cn.evberex.myforecast.base.model.WeatherEntity;

import com.dalnotra.easyuse.event.EventApi;

public class HintEvent extends EventApi.EventMessage {
    public WeatherEntity.Hint hint;

    public HintEvent(boolean enabled, WeatherEntity.Hint hint) {
        super(EventCodes.hintToggle, enabled);
        this.hint = hint;
    }

    /**
     * Leaves hint null, so receivers must handle a missing hint.
     */
    public HintEvent(boolean enabled) {
        super(EventCodes.hintToggle, enabled);
    }
}
