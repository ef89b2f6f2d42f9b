/*
 * On a list item click, builds a plain-text ACTION_SEND. Its text is the item's string form plus a
 * link line ending in the item's slug. It is opened through a chooser titled with the item's name,
 * started from the Compartir screen held in target.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cynerio.lupporondines.Compartir;

/**
 * Item click of Compartir: shares the chosen rondin as text, with a link to it on the list's host.
 */
public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final Object target;

    public ShareItemClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Compartir compartir = (Compartir) this.target;
        // getItemAtPosition returns the adapter's own object, which must be a RondinItem here or
        // the cast throws.
        RondinItem item = (RondinItem) parent.getItemAtPosition(position);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, item + "\nhttps://app.example/?rondin=" + item.slug);
        compartir.startActivity(Intent.createChooser(send, item.name));
    }
}
