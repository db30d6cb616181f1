/*
 * Holds the credit-card payment screen's navigation arguments in a map under the keys position and
 * simModel. fromBundle fills both keys, using defaults when a key is absent. The getters, equals,
 * hashCode and toString all read through that map.
 */
package app.payment;

import android.os.Bundle;

import java.util.HashMap;

public class CreditCardPaymentArgs {
    public final HashMap values;

    public static CreditCardPaymentArgs fromBundle(Bundle bundle) {
        CreditCardPaymentArgs __result = new CreditCardPaymentArgs();
        // Setting the class loader lets the bundle unparcel its values with this app's classes.
        bundle.setClassLoader(CreditCardPaymentArgs.class.getClassLoader());
        int position;
        if (bundle.containsKey("position")) {
            position = bundle.getInt("position");
            __result.values.put("position", position);
        } else {
            __result.values.put("position", 0);
        }
        String simModel;
        if (bundle.containsKey("simModel")) {
            simModel = bundle.getString("simModel");
            // A key present with a null value is rejected, while an absent key falls back to the
            // text "null". After fromBundle, getSimModel therefore never returns Java null.
            if (simModel == null) {
                throw new IllegalArgumentException("Argument \"simModel\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("simModel", simModel);
        } else {
            __result.values.put("simModel", "null");
        }
        return __result;
    }

    public CreditCardPaymentArgs() {
        values = new HashMap();
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
        // Casting the stored Integer to int unboxes it, so the position key has to be present.
        return (int) values.get("position");
    }

    @SuppressWarnings("unchecked")
    public String getSimModel() {
        return (String) values.get("simModel");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        CreditCardPaymentArgs that = (CreditCardPaymentArgs) obj;
        // Key presence is compared first, then the values through the getters.
        if (values.containsKey("position") != that.values.containsKey("position")) {
        return false;
    }
        if (getPosition() != that.getPosition()) {
        return false;
    }
        if (values.containsKey("simModel") != that.values.containsKey("simModel")) {
        return false;
    }
        if (getSimModel() != null ? !getSimModel().equals(that.getSimModel()) : that.getSimModel() != null) {
        return false;
    }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: position 2 with a null simModel gives 31*1+2 = 33, then 31*33+0 = 1023.
        result = 31 * result + getPosition();
        result = 31 * result + (getSimModel() != null ? getSimModel().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CreditCardPaymentFragmentArgs{" +
                "position=" + getPosition() +
                ", simModel=" + getSimModel() +
                "}";
    }
}
