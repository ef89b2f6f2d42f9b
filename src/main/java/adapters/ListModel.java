/*
 * Adapter for the condominio lists. The items list is filled and context is set from outside. Each
 * row is a padded 20-size TextView showing the item's name, and a row click goes to a ClickHandler
 * that carries this adapter, a code chosen by mode and the holder.
 */
package adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import maps.lifecycle.ClickHandler;
import models.CondominioItem;

/**
 * One row per condominio, showing its name. Mode 0 opens a rondin on a row click; mode 1 asks to
 * delete the row's condominio.
 */
public final class ListModel extends RecyclerView.Adapter<ItemViewHolder> {
    public final int mode;
    /**
     * Raw list of CondominioItem. DeleteListener removes from it and builds AppPreferences from
     * context, so context must be set before any delete.
     */
    public ArrayList items = new ArrayList();
    public Context context;

    public ListModel(int mode) {
        this.mode = mode;
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setTextSize(20);
        row.setPadding(16, 16, 16, 16);
        return new ItemViewHolder(row);
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(((CondominioItem) items.get(position)).name);
        // Mode 0 passes 3 to ClickHandler and any other mode passes 4. The holder is passed so the
        // handler can later read the row's current position.
        holder.itemView.setOnClickListener(new ClickHandler(this, mode == 0 ? 3 : 4, holder));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
