/*
 * Runs when the delete dialog is answered. Any button but the positive one only cancels the
 * dialog. The positive one takes the row's item out of the adapter's list, deletes it from
 * t_condominios by id and redraws the list. The handler's payload is the ListModel and its subject
 * is the row's holder.
 */
package adapters;

import android.content.DialogInterface;

import data.AppPreferences;

import maps.lifecycle.ClickHandler;

import models.CondominioItem;

/**
 * Answers the delete confirmation: the positive button deletes the chosen condominio from the store
 * and from the list; the negative one only cancels.
 */
public final class DeleteListener implements DialogInterface.OnClickListener {
    public final ClickHandler handler;

    public DeleteListener(ClickHandler handler) {
        this.handler = handler;
    }

    public final void onClick(DialogInterface dialog, int which) {
        if (which != DialogInterface.BUTTON_POSITIVE) {
            dialog.cancel();
            return;
        }
        ListModel listModel = (ListModel) handler.payload;
        // Reads the row position from the holder carried by the ClickHandler. The removal returns
        // the CondominioItem whose id the store delete needs.
        CondominioItem item = (CondominioItem) listModel.items.remove(((ItemViewHolder) handler.subject).getPosition());
        new AppPreferences(listModel.context).deleteCondominio(item.id);
        listModel.notifyDataSetChanged();
    }
}
