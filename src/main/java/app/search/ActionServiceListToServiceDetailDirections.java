/*
 * Describes the navigation action from the service list to the service detail screen, carrying an
 * optional service id. A caller takes a fresh action from the static factory and may chain
 * setServiceId. As a NavDirections it reports the destination action through getActionId and its
 * arguments through getArguments. The id lives in the arguments map under the key service_id, and
 * getArguments copies it into a Bundle only when it was set, so the receiving side sees the key
 * missing rather than holding null.
 */
package app.search;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavDirections;

import yc.com.socialWork.R;

public class ActionServiceListToServiceDetailDirections {

    @NonNull
    public static ActionServiceListToServiceDetail actionServiceListToServiceDetail() {
        // Each call returns a new action with an empty argument map, so no state leaks between
        // navigations.
        return new ActionServiceListToServiceDetail();
    }

    public static class ActionServiceListToServiceDetail implements NavDirections {

        public final HashMap arguments = new HashMap<String, Object>();

        @SuppressWarnings("unchecked")
        @NonNull
        public String getServiceId() {
            return (String) arguments.get("service_id");
        }

        @NonNull
        public ActionServiceListToServiceDetail setServiceId(@NonNull String serviceId) {
            // Null is refused here, so a stored service id is never null; returning this lets the
            // setter chain onto the factory call.
            if (serviceId == null) {
                throw new IllegalArgumentException("Argument \"service_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("service_id", serviceId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || ActionServiceListToServiceDetail.class != object.getClass()) {
                return false;
            }
            ActionServiceListToServiceDetail that = (ActionServiceListToServiceDetail) object;
            // Key presence is compared before the values, so an action with no id set and one with
            // an id never count as equal.
            if (arguments.containsKey("service_id") != that.arguments.containsKey("service_id")) {
                return false;
            }
            if (getServiceId() != null ? !getServiceId().equals(that.getServiceId()) : that.getServiceId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // An unset id leaves the Bundle empty instead of writing a null string.
            if (arguments.containsKey("service_id")) {
                String serviceId = (String) arguments.get("service_id");
                __result.putString("service_id", serviceId);
            }
            return __result;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With no id set, result is 31 * 1 + 0 = 31, and the next line gives 31 * 31 +
            // actionId = 961 + actionId.
            result = 31 * result + (getServiceId() != null ? getServiceId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.action_serviceList_to_ServiceDetail;
        }

        @Override
        public String toString() {
            return "ActionServiceListToServiceDetail(actionId=" + getActionId()  + "){"
                    + "serviceId=" + getServiceId()
                    + "}";
        }
    }

}
