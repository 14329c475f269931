/*
 * Opens the URL of the tapped app entry in whatever app handles a VIEW intent. Entries with a null
 * or empty URL ignore taps, and when no app can handle the link a short toast is shown.
 */
package app.lyrical.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public class MoreAppClickListener implements View.OnClickListener {
    private final MoreAppAdapter adapter;
    private final int position;

    public MoreAppClickListener(MoreAppAdapter moreAppAdapter, int position) {

        this.adapter = moreAppAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // position is read at tap time, so it must still be in range of adapter.apps.
        if (adapter.apps.get(position).getUrl() != null &&
                !adapter.apps.get(position).getUrl().equalsIgnoreCase("")) {
            try {
                adapter.context.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("" + adapter.apps.get(position).getUrl())));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(adapter.context, "No app found to open this link.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
