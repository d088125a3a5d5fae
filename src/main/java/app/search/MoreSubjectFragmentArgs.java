/*
 * Reads the more-subjects screen's arguments out of a Bundle into a map keyed by catelog_id.
 * fromBundle is the only path that fills the map; the public constructor leaves it empty, so
 * getCatelogId then returns null. A key that is present but holds null is refused with an
 * exception, while an absent key is allowed.
 */
package app.search;

import android.os.Bundle;

import java.util.HashMap;

public class MoreSubjectFragmentArgs {

    public final HashMap arguments;

    public MoreSubjectFragmentArgs() {
        arguments = new HashMap<String, Object>();
    }

    public static MoreSubjectFragmentArgs fromBundle(Bundle bundle) {
        MoreSubjectFragmentArgs returnValue = new MoreSubjectFragmentArgs();
        // The Bundle unparcels its values with its class loader, so it is set before any key is
        // read.
        bundle.setClassLoader(MoreSubjectFragmentArgs.class.getClassLoader());
        // A Bundle without the key leaves the map empty, and getCatelogId then returns null.
        if (bundle.containsKey("catelog_id")) {
            String catelogId;
            catelogId = bundle.getString("catelog_id");
            // The key exists but holds null, which is rejected instead of being stored.
            if (catelogId == null) {
                throw new IllegalArgumentException("Argument \"catelog_id\" is marked as non-null but was passed a null value.");
            }
            returnValue.arguments.put("catelog_id", catelogId);
        }
        return returnValue;
    }

    @SuppressWarnings("unchecked")
    public String getCatelogId() {
        return (String) arguments.get("catelog_id");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || MoreSubjectFragmentArgs.class != object.getClass()) {
            return false;
        }
        MoreSubjectFragmentArgs that = (MoreSubjectFragmentArgs) object;
        // Presence is compared first, so an empty args object never equals one holding an id.
        if (arguments.containsKey("catelog_id") != that.arguments.containsKey("catelog_id")) {
            return false;
        }
        if (getCatelogId() != null ? !getCatelogId().equals(that.getCatelogId()) : that.getCatelogId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null id gives 31 * 1 + 0 = 31; id "a" with hash 97 gives 31 + 97 = 128.
        result = 31 * result + (getCatelogId() != null ? getCatelogId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MoreSubjectFragmentArgs{" +
                "catelogId=" + getCatelogId() +
                "}";
    }
}
