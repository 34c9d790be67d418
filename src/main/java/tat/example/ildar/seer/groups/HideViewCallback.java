package tat.example.ildar.seer.groups;

import android.view.View;

import images.ImageLoadCallback;

import viewer.PreviewViewer;

public final class HideViewCallback implements ImageLoadCallback {
    public final Group_Open_Content_Activity.MediaAdapter.MediaViewHolder holder;

    public HideViewCallback(Group_Open_Content_Activity.MediaAdapter.MediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess() {

        // A new PreviewViewer is created on each successful load and is not kept.
        PreviewViewer iV = new PreviewViewer(holder.preview);
        iV.enabled = true;
        iV.update();
        iV.update();
        holder.loading.setVisibility(View.INVISIBLE);

    }
}
