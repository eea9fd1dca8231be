// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding, served only by Google's
// Maven repository, not here): the interface that generated view bindings implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
