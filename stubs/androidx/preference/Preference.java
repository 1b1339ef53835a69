package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for androidx.preference.Preference, handing the work on to android.preference.Preference. */
public class Preference extends android.preference.Preference {

    /** The click listener (shrunk name Preference.e): true when the click was handled. */
    public interface e {
        boolean a(Preference preference);
    }

    public Preference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the title. */
    public void b(CharSequence title) {
        setTitle(title);
    }

    public void a(e listener) {
        setOnPreferenceClickListener(preference -> listener.a(this));
    }
}
