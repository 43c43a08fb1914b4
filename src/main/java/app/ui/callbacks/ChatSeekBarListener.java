/*
 * Reacts to a seek bar percentage for the voice player the chat activity exposes. Variant 0 only
 * pauses playback. Any other variant seeks to the matching position and resumes, so calling 0
 * first and another variant after gives pause, seek, then play.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.ChatActivity;

import kotlin.jvm.functions.Function1;

public final class ChatSeekBarListener implements Function1 {
    public final int variant;
    public final ChatActivity activity;

    public ChatSeekBarListener(ChatActivity chatActivity, int variant) {
        this.variant = variant;
        this.activity = chatActivity;
    }

    @Override 
    public final java.lang.Object invoke(java.lang.Object percent) {
        switch (this.variant) {
            case 0:
                // Only the pause takes effect in this branch; when the activity has no player,
                // nothing happens.
                float floatValue = ((java.lang.Float) percent).floatValue();
                ChatActivity chatActivity = this.activity;
                androidx.media3.exoplayer.ExoPlayer playbackPlayer = chatActivity.getVoicePlayer();
                if (playbackPlayer != null) {
                    playbackPlayer.setPlayWhenReady(false);
                }
                break;
            default:
                float floatValue2 = ((java.lang.Float) percent).floatValue();
                ChatActivity chatActivity2 = this.activity;
                androidx.media3.exoplayer.ExoPlayer playbackPlayer2 = chatActivity2.getVoicePlayer();
                // The position is the duration times percent over 100; for example, 180000 ms at
                // 25 gives 45000 ms. With no player the duration counts as 0, so the position is 0
                // and the seek below is skipped.
                long positionMs = (long) ((playbackPlayer2 != null ? playbackPlayer2.getDuration() : 0L) * (floatValue2 / 100.0d));
                androidx.media3.exoplayer.ExoPlayer player = chatActivity2.getVoicePlayer();
                if (player != null) {
                    player.seekTo(positionMs);
                }
                androidx.media3.exoplayer.ExoPlayer playbackPlayer3 = chatActivity2.getVoicePlayer();
                if (playbackPlayer3 != null) {
                    playbackPlayer3.setPlayWhenReady(true);
                }
                break;
        }
        // A result is required by the Function1 contract, so Unit is returned on every path.
        return kotlin.Unit.INSTANCE;
    }
}
