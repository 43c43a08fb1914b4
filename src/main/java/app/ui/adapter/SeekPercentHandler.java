package app.ui.adapter;

import kotlin.jvm.functions.Function1;
import s2.PlaybackPlayer;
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
            // Kinds 0 and 2 call A0(false) as the drag starts. The seek kinds call A0(true) again
            // after moving.
            case 0:
                PlaybackPlayer playbackPlayer = this.owner.player;
                if (playbackPlayer != null) {
                    playbackPlayer.A0(false);
                }
                return Unit.INSTANCE;
            case 1:
                Float f2 = (Float) obj;
                // The input is a percentage from 0 to 100, turned into a fraction of j0(). For
                // example, 25f with j0() of 8000 seeks to 2000.
                double fraction2 = f2.floatValue() / 100.0;
                MessageAdapter messageAdapter2 = this.owner;
                PlaybackPlayer playbackPlayer3 = messageAdapter2.player;
                // With no player the target is 0, but the seek and A0 calls that follow are
                // skipped anyway.
                long round2 = (long) (fraction2 * (playbackPlayer3 != null ? playbackPlayer3.j0() : 0L));
                a8.a_2 player2 = messageAdapter2.player;
                if (player2 != null) {
                    player2.L(5, round2);
                }
                PlaybackPlayer playbackPlayer4 = messageAdapter2.player;
                if (playbackPlayer4 != null) {
                    playbackPlayer4.A0(true);
                }
                return Unit.INSTANCE;
            case 2:
                PlaybackPlayer playbackPlayer5 = this.owner.player;
                if (playbackPlayer5 != null) {
                    playbackPlayer5.A0(false);
                }
                return Unit.INSTANCE;
            default:
                Float f4 = (Float) obj;
                double fraction4 = f4.floatValue() / 100.0;
                MessageAdapter messageAdapter4 = this.owner;
                PlaybackPlayer playbackPlayer7 = messageAdapter4.player;
                long round4 = (long) (fraction4 * (playbackPlayer7 != null ? playbackPlayer7.j0() : 0L));
                a8.a_2 player4 = messageAdapter4.player;
                if (player4 != null) {
                    player4.L(5, round4);
                }
                PlaybackPlayer playbackPlayer8 = messageAdapter4.player;
                if (playbackPlayer8 != null) {
                    playbackPlayer8.A0(true);
                }
                return Unit.INSTANCE;
        }
    }
}
