// Stand-in for the MSA OAID SDK (not served by any registry): told the device ids.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean supported, IdSupplier supplier);
}
