package app.handlers;

import java.io.IOException;

/**
 * Reply to groups/messages/like_message.php from the comments screen: the server's answer is not read (the screen has already
 * updated the icon, the count and the stored likes); a failed call only logs its stack trace.
 */
public final class MessageLikeCallback implements p6.f_2 {
    @Override
    public final void a(p6.B_2 response) {
    }

    @Override
    public final void d(IOException e) {
        e.printStackTrace();
    }
}
