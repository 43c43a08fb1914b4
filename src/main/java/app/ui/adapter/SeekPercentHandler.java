package app.ui.adapter;

import androidx.media3.exoplayer.ExoPlayer;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Seek-bar callbacks for MessageAdapter's player; kind selects the action, and every action does
 * nothing when the player is null.
 */
public final class SeekPercentHandler implements Function1 {
    public final int kind;
    public final MessageAdapter owner;

    public SeekPercentHandler(MessageAdapter messageAdapter, int i) {
        this.kind = i;
        this.owner = messageAdapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kinds 0 and 2 call setPlayWhenReady(false) as the drag starts. The seek kinds call
            // setPlayWhenReady(true) again after moving.
            case 0:
                ExoPlayer playbackPlayer = this.owner.player;
                if (playbackPlayer != null) {
                    playbackPlayer.setPlayWhenReady(false);
                }
                return Unit.INSTANCE;
            case 1:
                Float f2 = (Float) obj;
                // The input is a percentage from 0 to 100, turned into a fraction of getDuration().
                // For example, 25f with getDuration() of 8000 seeks to 2000.
                double fraction2 = f2.floatValue() / 100.0;
                MessageAdapter messageAdapter2 = this.owner;
                ExoPlayer playbackPlayer3 = messageAdapter2.player;
                // With no player the target is 0, but the seek and setPlayWhenReady calls that follow
                // are skipped anyway.
                long round2 = (long) (fraction2 * (playbackPlayer3 != null ? playbackPlayer3.getDuration() : 0L));
                ExoPlayer player2 = messageAdapter2.player;
                if (player2 != null) {
                    player2.seekTo(round2);
                }
                ExoPlayer playbackPlayer4 = messageAdapter2.player;
                if (playbackPlayer4 != null) {
                    playbackPlayer4.setPlayWhenReady(true);
                }
                return Unit.INSTANCE;
            case 2:
                ExoPlayer playbackPlayer5 = this.owner.player;
                if (playbackPlayer5 != null) {
                    playbackPlayer5.setPlayWhenReady(false);
                }
                return Unit.INSTANCE;
            default:
                Float f4 = (Float) obj;
                double fraction4 = f4.floatValue() / 100.0;
                MessageAdapter messageAdapter4 = this.owner;
                ExoPlayer playbackPlayer7 = messageAdapter4.player;
                long round4 = (long) (fraction4 * (playbackPlayer7 != null ? playbackPlayer7.getDuration() : 0L));
                ExoPlayer player4 = messageAdapter4.player;
                if (player4 != null) {
                    player4.seekTo(round4);
                }
                ExoPlayer playbackPlayer8 = messageAdapter4.player;
                if (playbackPlayer8 != null) {
                    playbackPlayer8.setPlayWhenReady(true);
                }
                return Unit.INSTANCE;
        }
    }
}
