package cn.evberex.myforecast.base.event;

import cn.evberex.myforecast.base.model.IndexAddress;

import com.dalnotra.easyuse.event.EventApi;

public class AddressEvent extends EventApi.EventMessage {

    public AddressEvent(boolean enabled, IndexAddress address) {
        super(EventCodes.addressChanged, new AddressPayload(enabled, address));
    }

    public static class AddressPayload {
        public boolean enabled;
        public IndexAddress address;

        public AddressPayload(boolean enabled, IndexAddress address) {
            this.enabled = enabled;
            this.address = address;
        }
    }
}
