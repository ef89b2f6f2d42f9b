/*
 * A ViewModel that owns one ObjectStore. When the framework clears the model, onCleared() passes
 * the first stored value to ViewUtils.release, and nulls out each occupied slot.
 */
package app.viewmodel;

import support.ViewUtils;

import provider.SharedInstance;

import store.ObjectStore;

import androidx.lifecycle.ViewModel;

/**
 * Keeps one ObjectStore per instance; onCleared() sets store.size back to 0 at its end.
 */
public final class ClearableViewModel extends ViewModel {

    /**
     * Static, so one factory instance is shared by every use of this class.
     */
    public static final SharedInstance defaultFactory = new SharedInstance();
    public final ObjectStore store = new ObjectStore();

    @Override
    public final void onCleared() {
        ObjectStore store = this.store;
        int size = store.size;
        if (size > 0) {
            Object node = store.values[0];
            ViewUtils.release(node);
            throw null;
        }
        Object[] values = store.values;
        // Clears exactly the first size slots; with size 0 the loop does not run and only the size
        // is reset.
        for (int index = 0; index < size; index++) {
            values[index] = null;
        }
        store.size = 0;
    }
}
