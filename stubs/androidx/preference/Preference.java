package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for androidx.preference.Preference, handing the work on to android.preference.Preference. */
public class Preference extends android.preference.Preference {

    /** The click listener: true when the click was handled. */
    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    public Preference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreferenceClickListener(OnPreferenceClickListener listener) {
        super.setOnPreferenceClickListener(preference -> listener.onPreferenceClick(this));
    }
}
