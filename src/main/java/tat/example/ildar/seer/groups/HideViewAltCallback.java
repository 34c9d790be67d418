/*
 * Picasso callback for a media row. When the image load succeeds, a PreviewViewer is built over
 * the row's preview view, enabled and updated twice, and the row's loading indicator is hidden. A
 * failed load changes nothing, so the indicator stays as it was.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

import com.squareup.picasso.Callback;

import viewer.PreviewViewer;

public final class HideViewAltCallback implements Callback {
    public final Group_Open_Content_Activity.MediaAdapter.MediaViewHolder holder;

    public HideViewAltCallback(Group_Open_Content_Activity.MediaAdapter.MediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onSuccess() {
        PreviewViewer iV = new PreviewViewer(holder.preview);
        iV.enabled = true;
        iV.update();
        iV.update();
        // INVISIBLE keeps the indicator's layout space, so the row does not reflow.
        holder.loading.setVisibility(View.INVISIBLE);

    }
}
