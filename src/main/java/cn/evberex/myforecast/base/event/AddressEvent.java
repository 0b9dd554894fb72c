/*
 * Event posted under the addressChanged code. Its payload tells listeners whether an address was
 * added and which IndexAddress was involved.
 */
package cn.evberex.myforecast.base.event;

import cn.evberex.myforecast.base.model.IndexAddress;

import com.dalnotra.easyuse.event.EventApi;

public class AddressEvent extends EventApi.EventMessage {

    public AddressEvent(boolean isAdd, IndexAddress address) {
        super(EventCodes.addressChanged, new AddressPayload(isAdd, address));
    }

    /**
     * The fields are public and mutable, and receivers read them directly from the message data.
     */
    public static class AddressPayload {
        public boolean isAdd;
        public IndexAddress address;

        public AddressPayload(boolean isAdd, IndexAddress address) {
            this.isAdd = isAdd;
            this.address = address;
        }
    }
}
