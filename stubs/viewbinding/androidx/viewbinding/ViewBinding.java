// Stand-in for androidx.databinding:viewbinding (not served by Maven Central): the interface the
// committed generated *Binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
