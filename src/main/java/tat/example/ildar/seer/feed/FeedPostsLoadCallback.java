/*
 * Turns a page of feed posts fetched with OkHttp into UI work for Feed_Posts_List_Activity. A
 * non-empty page updates the activity's paging counters (pageCount, scrollCount, pageSize,
 * totalCount). It then posts one PostAddRunnable per JSON object with its index and the page size.
 * An empty page only clears the activity's loading flag. onResponse and onFailure both end by
 * posting ViewHideRunnable(this, 0) to the UI thread, and onFailure also clears loading.
 */
package tat.example.ildar.seer.feed;

import app.click.PostAddRunnable;
import app.click.ViewHideRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class FeedPostsLoadCallback implements Callback {
    public final Feed_Posts_List_Activity.FeedLoader owner;

    public FeedPostsLoadCallback(Feed_Posts_List_Activity.FeedLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            try {
                String message;
                if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
                ResponseBody responseBody = response.body();
                String data = (responseBody != null) ? responseBody.string() : "";
                JSONArray details = new JSONArray(new JSONTokener(data));
                // An empty page only clears loading; no rows are posted, and the hide runnable is
                // still queued at the end.
                if (details.length() == 0)
                    owner.activity.loading = false;
                else {
                    // pageCount is replaced by this page's size, while scrollCount accumulates
                    // across pages.
                    owner.activity.pageCount = details.length();
                    // Example: scrollCount 20 plus a 15-item page gives 35, which passes 30, so
                    // activity.pageSize becomes 15. Starting from 10, the same page gives 25, and
                    // pageSize keeps its value.
                    owner.activity.scrollCount += details.length();
                    // Past 30 loaded posts, keep the page size 20 behind the total
                    if (owner.activity.scrollCount > 30)
                        owner.activity.pageSize = owner.activity.scrollCount - 20;
                    for (int n = 0; n < details.length(); n++) {
                        JSONObject detail = details.getJSONObject(n);
                        // Overwritten on every row, so totalCount ends up with the last object's
                        // rm.
                        owner.activity.totalCount = detail.getInt("rm");
                        // This local is the current page's item count, separate from
                        // activity.pageSize; each PostAddRunnable receives it together with its
                        // index n.
                        int pageSize = details.length();
                        message = detail.getString("ms");
                        String group = detail.getString("gi");
                        String groupName = detail.getString("gn");
                        int messageType = detail.getInt("mt");

                        long userId = detail.getLong("uid");
                        String userName = detail.getString("nm");
                        long serverNowSeconds = detail.getLong("ns");
                        long sentSeconds = detail.getLong("dt");
                        String messageId = detail.getString("mid");

                        int likes = detail.getInt("lc");
                        int comments = detail.getInt("cc");
                        int reposts = detail.getInt("rc");

                        int like = detail.getInt("is");
                        int imagesCount = detail.getInt("ic");

                        String shortMessage = detail.getString("as");
                        String server = detail.getString("srv");
                        String userOrigin = detail.getString("uo");
                        String block = detail.getString("bs");
                        int size = detail.getInt("fz");
                        String videoState = detail.getString("vs");
                        // Only an IndexOutOfBoundsException from building or posting one row is
                        // absorbed; the loop then moves on to the next object.
                        try {
                            owner.activity.runOnUiThread(new PostAddRunnable(messageType, likes, comments, reposts, like, imagesCount, size, n, pageSize, serverNowSeconds, sentSeconds, userId, group, groupName, userName, message, messageId, shortMessage, server, userOrigin, block, videoState, owner.activity));
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            // A missing or mistyped field aborts the rest of the page here; rows posted before it
            // stay queued.
            e.printStackTrace();
        }
        // Queued after the success, empty, IO and JSON paths alike, so it comes behind any rows
        // posted above.
        owner.activity.runOnUiThread(new ViewHideRunnable(this, 0));
    }

    /**
     * This logs, clears loading and posts ViewHideRunnable.
     */
    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
        owner.activity.loading = false;
        owner.activity.runOnUiThread(new ViewHideRunnable(this, 0));
    }
}
