/*
 * Reads the service detail screen's arguments out of a Bundle into a map keyed by service_id.
 * fromBundle is the only path that fills the map; objects built with the public constructor hold
 * no id, and getServiceId returns null. A key that is present but holds null raises an exception,
 * while an absent key is accepted.
 */
package app.search;

import android.os.Bundle;

import java.util.HashMap;

public class ServiceDetailFragmentArgs {

    public final HashMap arguments;

    public ServiceDetailFragmentArgs() {
        arguments = new HashMap<String, Object>();
    }

    public static ServiceDetailFragmentArgs fromBundle(Bundle bundle) {
        ServiceDetailFragmentArgs returnValue = new ServiceDetailFragmentArgs();
        // The Bundle unparcels its values with its class loader, so it is set before any key is
        // read.
        bundle.setClassLoader(ServiceDetailFragmentArgs.class.getClassLoader());
        // Missing key leaves the map empty; getServiceId then returns null instead of failing.
        if (bundle.containsKey("service_id")) {
            String serviceId;
            serviceId = bundle.getString("service_id");
            // A present key mapped to null is rejected rather than stored.
            if (serviceId == null) {
                throw new IllegalArgumentException("Argument \"service_id\" is marked as non-null but was passed a null value.");
            }
            returnValue.arguments.put("service_id", serviceId);
        }
        return returnValue;
    }

    @SuppressWarnings("unchecked")
    public String getServiceId() {
        return (String) arguments.get("service_id");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ServiceDetailFragmentArgs.class != object.getClass()) {
            return false;
        }
        ServiceDetailFragmentArgs that = (ServiceDetailFragmentArgs) object;
        // Presence is compared first, so an args object without an id never equals one holding an
        // id.
        if (arguments.containsKey("service_id") != that.arguments.containsKey("service_id")) {
            return false;
        }
        if (getServiceId() != null ? !getServiceId().equals(that.getServiceId()) : that.getServiceId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null id yields 31 * 1 + 0 = 31; id "a" with hash 97 yields 128.
        result = 31 * result + (getServiceId() != null ? getServiceId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ServiceDetailFragmentArgs{" +
                "serviceId=" + getServiceId() +
                "}";
    }
}
