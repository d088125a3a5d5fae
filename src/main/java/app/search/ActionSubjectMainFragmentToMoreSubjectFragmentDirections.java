/*
 * Describes the navigation action from the subject main screen to the more-subjects screen,
 * carrying an optional catelog_id string. The static factory returns an empty action, setCatelogId
 * stores the id and returns the same action for chaining, and getArguments copies the id into a
 * Bundle only when it was set. Equality and hashing combine the id with the fixed action resource
 * id, so two actions match only when both agree.
 */
package app.search;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;
import yc.com.socialWork.R;

@SuppressWarnings("unused")
public class ActionSubjectMainFragmentToMoreSubjectFragmentDirections {

  @NonNull
  public static ActionSubjectMainFragmentToMoreSubjectFragment actionSubjectMainFragmentToMoreSubjectFragment(
      ) {
    return new ActionSubjectMainFragmentToMoreSubjectFragment();
  }

  public static class ActionSubjectMainFragmentToMoreSubjectFragment implements androidx.navigation.NavDirections {
    /**
     * The raw map holds string keys and Object values; getters cast values back to String on read.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCatelogId() {
      return (String) arguments.get("catelog_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSubjectMainFragmentToMoreSubjectFragment setCatelogId(@NonNull String catelogId) {
      // Rejecting null keeps every stored catelog id non-null, so a null from the getter means the
      // id was never set.
      if (catelogId == null) {
        throw new IllegalArgumentException("Argument \"catelog_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("catelog_id", catelogId);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_subjectMainFragment_to_moreSubjectFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Without a set id the returned Bundle is empty rather than carrying a null entry.
      if (arguments.containsKey("catelog_id")) {
        String catelogId = (String) arguments.get("catelog_id");
        __result.putString("catelog_id", catelogId);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || ActionSubjectMainFragmentToMoreSubjectFragment.class != object.getClass()) {
          return false;
      }
      ActionSubjectMainFragmentToMoreSubjectFragment that = (ActionSubjectMainFragmentToMoreSubjectFragment) object;
      // Presence is checked first so an unset id never equals a set one.
      if (arguments.containsKey("catelog_id") != that.arguments.containsKey("catelog_id")) {
        return false;
      }
      if (getCatelogId() != null ? !getCatelogId().equals(that.getCatelogId()) : that.getCatelogId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For id "a", whose hash is 97, result is 31 + 97 = 128, then 31 * 128 + actionId = 3968 +
      // actionId.
      result = 31 * result + (getCatelogId() != null ? getCatelogId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSubjectMainFragmentToMoreSubjectFragment(actionId=" + getActionId() + "){"
          + "catelogId=" + getCatelogId()
          + "}";
    }
  }
}
