/*
 * A plain holder; ListModel builds its row view and binds the text and the click handler onto
 * itemView.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one row of {@link ListModel}.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
