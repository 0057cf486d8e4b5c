package app.listeners;

import c5.AdRequestDataBuilder;
import c5.AdRequestData;

import java.util.HashSet;

public final class SetBackedEntryFactory {
    public static AdRequestData addTestDeviceAndBuild(HashSet testDevices, String deviceId, AdRequestDataBuilder builder) {
        // The device id is recorded first; a duplicate id leaves the set unchanged.
        testDevices.add(deviceId);
        return new AdRequestData(builder);
    }
}
