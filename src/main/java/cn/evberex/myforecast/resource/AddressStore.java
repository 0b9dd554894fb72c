/*
 * Holds a current and a saved address in static fields shared across the process; each getter
 * returns null until its setter runs, and the last write wins with no locking.
 */
package cn.evberex.myforecast.resource;

import cn.evberex.myforecast.base.model.IndexAddress;

public class AddressStore {

    private static IndexAddress currentAddress;
    private static IndexAddress savedAddress;

    private AddressStore() {
    }

    public static void setCurrentAddress(IndexAddress currentAddress) {
        AddressStore.currentAddress = currentAddress;
    }

    public static void setSavedAddress(IndexAddress savedAddress) {
        AddressStore.savedAddress = savedAddress;
    }

    public static IndexAddress getCurrentAddress() {
        return currentAddress;
    }

    public static IndexAddress getSavedAddress() {
        return savedAddress;
    }
}
