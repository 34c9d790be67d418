// Stands in for ExoPlayer.Builder under the invented name player.PlayerBuilder (build = the player
// adapter com.google.android.exoplayer2.j_2). See k1.v_2.
package player;

import android.content.Context;

import k1.v_2;

public class PlayerBuilder extends v_2 {
    public PlayerBuilder(Context context) {
        super(context);
    }
}
